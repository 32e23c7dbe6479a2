/*
 * Builds a new VmdaModel on every get() call. The four providers are kept from construction and
 * are not called until then. Each get() asks every provider for a value and passes the results, in
 * constructor order, to newInstance. Nothing is cached here, so two get() calls give two separate
 * models and repeat all four provider lookups.
 */
package com.pelrafen.an4.ui.search.vmda;

import com.pelrafen.an3.utils.Analytics;
import com.pelrafen.an4.utils.Prefs;
import com.pelrafen.an4.utils.network.ClientProvider;
import com.pelrafen.an4.utils.network.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VmdaModel_Factory implements Factory<VmdaModel> {
    public final Provider<ClientProvider> clientProvider;

    public final Provider<Prefs> prefsProvider;

    public final Provider<Analytics> analyticsProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Only stores the providers, so no dependency is resolved while the factory is being built.
     */
    public VmdaModel_Factory(Provider<ClientProvider> clientProvider,
            Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider,
            Provider<ImageLoader> imageLoaderProvider) {
        this.clientProvider = clientProvider;
        this.prefsProvider = prefsProvider;
        this.analyticsProvider = analyticsProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public VmdaModel get() {
        // The providers are read left to right: client, prefs, analytics, then image loader. If
        // any of them throws, the model is never built.
        return newInstance(clientProvider.get(), prefsProvider.get(), analyticsProvider.get(), imageLoaderProvider.get());
    }

    public static VmdaModel_Factory create(Provider<ClientProvider> clientProvider,
            Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider,
            Provider<ImageLoader> imageLoaderProvider) {
        return new VmdaModel_Factory(clientProvider, prefsProvider, analyticsProvider, imageLoaderProvider);
    }

    /**
     * Lets callers that already hold the four values build the model without going through any
     * provider.
     */
    public static VmdaModel newInstance(ClientProvider clientProvider, Prefs prefs,
            Analytics analytics, ImageLoader imageLoader) {
        return new VmdaModel(clientProvider, prefs, analytics, imageLoader);
    }
}
