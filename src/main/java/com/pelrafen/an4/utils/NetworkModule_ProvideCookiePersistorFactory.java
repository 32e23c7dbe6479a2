/*
 * Supplies the cookie persistor binding. get() reads the context from the injected provider,
 * passes it to NetworkModule.INSTANCE.provideCookiePersistor and rejects a null result.
 */
package com.pelrafen.an4.utils;

import android.content.Context;

import com.pelrafen.an3.api.util.persistentcookiejar.persistence.CookiePersistor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideCookiePersistorFactory implements Factory<CookiePersistor> {
  /**
   * Context source. In the builder this is the DoubleCheck-wrapped context provider, so every call
   * sees one context.
   */
  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideCookiePersistorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Asks the module anew on each call; the builder's DoubleCheck wrapper is what keeps a single
   * persistor.
   */
  @Override
  public CookiePersistor get() {
    return provideCookiePersistor(contextProvider.get());
  }

  public static NetworkModule_ProvideCookiePersistorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCookiePersistorFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static CookiePersistor provideCookiePersistor(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCookiePersistor(context));
  }
}
