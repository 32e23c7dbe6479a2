/*
 * Dagger Factory that builds Features from four injected providers: Context, Prefs,
 * ServerSettingsDao and ClientProvider. create wraps the providers, get resolves them and calls
 * newInstance, and newInstance is the only place that calls the Features constructor.
 */
package com.pelrafen.an4.utils.app_settings;

import android.content.Context;

import com.pelrafen.an4.db.ServerSettingsDao;
import com.pelrafen.an4.utils.Prefs;
import com.pelrafen.an4.utils.network.ClientProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Features_Factory implements Factory<Features> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ServerSettingsDao> settingsDaoProvider;

  private final Provider<ClientProvider> clientProvider;

  public Features_Factory(Provider<Context> contextProvider, Provider<Prefs> prefsProvider,
      Provider<ServerSettingsDao> settingsDaoProvider, Provider<ClientProvider> clientProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Calls every provider on each invocation and keeps no result, so every call yields a new
   * Features; any sharing of instances depends on the providers passed in.
   */
  @Override
  public Features get() {
    return newInstance(contextProvider.get(), prefsProvider.get(), settingsDaoProvider.get(), clientProvider.get());
  }

  public static Features_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<ServerSettingsDao> settingsDaoProvider,
      Provider<ClientProvider> clientProvider) {
    return new Features_Factory(contextProvider, prefsProvider, settingsDaoProvider, clientProvider);
  }

  /**
   * Direct construction without providers, usable where the dependencies are already at hand.
   */
  public static Features newInstance(Context context, Prefs prefs, ServerSettingsDao settingsDao,
      ClientProvider clientProvider) {
    return new Features(context, prefs, settingsDao, clientProvider);
  }
}
