/*
 * Supplies the ClientProvider from NetworkModule.INSTANCE. It combines five inputs: Prefs, an
 * IClientBuilder, the RoomDB, the HTTP cache factory and the cloud client. Each get() resolves all
 * five providers and calls the module again, and nothing is cached here even though the scope
 * metadata names Singleton. The client builder and cloud client inputs come from their own
 * factories, each built on Prefs.
 */
package com.pelrafen.an4.utils;

import com.pelrafen.an3.api.cloud.IAxxonCloudClient;
import com.pelrafen.an3.api.common.HttpCacheFactory;
import com.pelrafen.an3.api.common.IClientBuilder;
import com.pelrafen.an4.db.RoomDB;
import com.pelrafen.an4.utils.network.ClientProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideClientProviderFactory implements Factory<ClientProvider> {
    public final Provider<Prefs> prefsProvider;

    public final Provider<IClientBuilder> clientBuilderProvider;

    public final Provider<RoomDB> dbProvider;

    public final Provider<HttpCacheFactory> httpCacheFactoryProvider;

    public final Provider<IAxxonCloudClient> cloudClientProvider;

    public NetworkModule_ProvideClientProviderFactory(Provider<Prefs> prefsProvider,
            Provider<IClientBuilder> clientBuilderProvider, Provider<RoomDB> dbProvider,
            Provider<HttpCacheFactory> httpCacheFactoryProvider,
            Provider<IAxxonCloudClient> cloudClientProvider) {
        this.prefsProvider = prefsProvider;
        this.clientBuilderProvider = clientBuilderProvider;
        this.dbProvider = dbProvider;
        this.httpCacheFactoryProvider = httpCacheFactoryProvider;
        this.cloudClientProvider = cloudClientProvider;
    }

    @Override
    public ClientProvider get() {
        // The providers are resolved left to right: prefs, builder, database, cache factory, then
        // cloud client. If any one throws, later lookups and the module call are skipped.
        return provideClientProvider(prefsProvider.get(), clientBuilderProvider.get(), dbProvider.get(), httpCacheFactoryProvider.get(), cloudClientProvider.get());
    }

    public static NetworkModule_ProvideClientProviderFactory create(Provider<Prefs> prefsProvider,
            Provider<IClientBuilder> clientBuilderProvider, Provider<RoomDB> dbProvider,
            Provider<HttpCacheFactory> httpCacheFactoryProvider,
            Provider<IAxxonCloudClient> cloudClientProvider) {
        return new NetworkModule_ProvideClientProviderFactory(prefsProvider, clientBuilderProvider, dbProvider, httpCacheFactoryProvider, cloudClientProvider);
    }

    /**
     * Lets callers build the ClientProvider from values they already hold, without going through
     * any provider.
     */
    public static ClientProvider provideClientProvider(Prefs prefs, IClientBuilder builder,
            RoomDB db, HttpCacheFactory httpCacheFactory, IAxxonCloudClient cloudClient) {
        // A null ClientProvider from NetworkModule becomes a NullPointerException instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideClientProvider(prefs, builder, db, httpCacheFactory, cloudClient));
    }
}
