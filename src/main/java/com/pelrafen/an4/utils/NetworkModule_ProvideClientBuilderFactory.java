/*
 * Supplies an IClientBuilder from NetworkModule.INSTANCE, which is shared rather than held in a
 * field. Its three inputs are Prefs, the HTTP cache factory and the cookie persistor, all taken
 * from providers. The scope metadata is empty, and get() resolves all three providers and calls
 * the module on every invocation.
 */
package com.pelrafen.an4.utils;

import com.pelrafen.an3.api.common.HttpCacheFactory;
import com.pelrafen.an3.api.common.IClientBuilder;
import com.pelrafen.an3.api.util.persistentcookiejar.persistence.CookiePersistor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideClientBuilderFactory implements Factory<IClientBuilder> {
    /**
     * Unlike the ContextModule factories, there is no module field, because the static methods
     * reach NetworkModule.INSTANCE directly.
     */
    public final Provider<Prefs> prefsProvider;

    public final Provider<HttpCacheFactory> httpCacheFactoryProvider;

    public final Provider<CookiePersistor> cookiePersistorProvider;

    public NetworkModule_ProvideClientBuilderFactory(Provider<Prefs> prefsProvider,
            Provider<HttpCacheFactory> httpCacheFactoryProvider,
            Provider<CookiePersistor> cookiePersistorProvider) {
        this.prefsProvider = prefsProvider;
        this.httpCacheFactoryProvider = httpCacheFactoryProvider;
        this.cookiePersistorProvider = cookiePersistorProvider;
    }

    @Override
    public IClientBuilder get() {
        // The providers are read in argument order: prefs, then cache factory, then cookie
        // persistor. A provider that throws stops the call before the builder is made.
        return provideClientBuilder(prefsProvider.get(), httpCacheFactoryProvider.get(), cookiePersistorProvider.get());
    }

    public static NetworkModule_ProvideClientBuilderFactory create(
            Provider<Prefs> prefsProvider, Provider<HttpCacheFactory> httpCacheFactoryProvider,
            Provider<CookiePersistor> cookiePersistorProvider) {
        return new NetworkModule_ProvideClientBuilderFactory(prefsProvider, httpCacheFactoryProvider, cookiePersistorProvider);
    }

    public static IClientBuilder provideClientBuilder(Prefs prefs, HttpCacheFactory httpCacheFactory,
            CookiePersistor cookiePersistor) {
        // A null from NetworkModule is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideClientBuilder(prefs, httpCacheFactory, cookiePersistor));
    }
}
