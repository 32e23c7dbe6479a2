/*
 * Supplies the HTTP cache factory binding by passing the provided context to
 * NetworkModule.INSTANCE.provideHttpCacheFactory and rejecting a null result.
 */
package com.pelrafen.an4.utils;

import android.content.Context;

import com.pelrafen.an3.api.common.HttpCacheFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideHttpCacheFactoryFactory implements Factory<HttpCacheFactory> {
  /**
   * Context source, read only when get() runs, so the context is resolved at first use rather than
   * during wiring.
   */
  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideHttpCacheFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Pulls the context on every call and caches nothing. The builder wraps this factory so that one
   * result is shared with the client builder and API client factories.
   */
  @Override
  public HttpCacheFactory get() {
    return provideHttpCacheFactory(contextProvider.get());
  }

  public static NetworkModule_ProvideHttpCacheFactoryFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideHttpCacheFactoryFactory(contextProvider);
  }

  /**
   * A null from the module method raises NullPointerException here instead of reaching the client
   * factories.
   */
  public static HttpCacheFactory provideHttpCacheFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpCacheFactory(context));
  }
}
