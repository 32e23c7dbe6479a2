/*
 * Supplies the Features binding from four inputs: the context, prefs, Room database and API client
 * provider. get() resolves each provider in that order and passes the values to
 * StorageModule.INSTANCE.provideDefaultSettingsProvider, which must not return null.
 */
package com.pelrafen.an4.utils;

import android.content.Context;

import com.pelrafen.an4.db.RoomDB;
import com.pelrafen.an4.utils.app_settings.Features;
import com.pelrafen.an4.utils.network.ClientProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StorageModule_ProvideDefaultSettingsProviderFactory implements Factory<Features> {
  public final Provider<Context> contextProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<RoomDB> dbProvider;

  /**
   * Provider of the API client. Its get() may itself build prefs, the database and the HTTP cache
   * on first use, so asking for Features can start that whole chain.
   */
  public final Provider<ClientProvider> clientProvider;

  public StorageModule_ProvideDefaultSettingsProviderFactory(
      Provider<Context> contextProvider, Provider<Prefs> prefsProvider,
      Provider<RoomDB> dbProvider, Provider<ClientProvider> clientProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.dbProvider = dbProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Arguments are resolved left to right, so the context, prefs and database exist before the
   * client provider is asked. A failure in any of them aborts the call before the module runs.
   */
  @Override
  public Features get() {
    return provideDefaultSettingsProvider(contextProvider.get(), prefsProvider.get(), dbProvider.get(), clientProvider.get());
  }

  public static StorageModule_ProvideDefaultSettingsProviderFactory create(
      Provider<Context> contextProvider, Provider<Prefs> prefsProvider,
      Provider<RoomDB> dbProvider, Provider<ClientProvider> clientProvider) {
    return new StorageModule_ProvideDefaultSettingsProviderFactory(contextProvider, prefsProvider, dbProvider, clientProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static Features provideDefaultSettingsProvider(Context context, Prefs prefs,
      RoomDB db, ClientProvider clientProvider) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideDefaultSettingsProvider(context, prefs, db, clientProvider));
  }
}
