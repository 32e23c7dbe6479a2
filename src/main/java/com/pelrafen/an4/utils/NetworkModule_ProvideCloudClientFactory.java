/*
 * Supplies the cloud client by passing a Prefs, resolved from its provider on each get(), to
 * NetworkModule.INSTANCE.provideCloudClient(). This class keeps no client between calls, whatever
 * the Singleton scope metadata says.
 */
package com.pelrafen.an4.utils;

import com.pelrafen.an3.api.cloud.IAxxonCloudClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCloudClientFactory implements Factory<IAxxonCloudClient> {
    public final Provider<Prefs> prefsProvider;

    public NetworkModule_ProvideCloudClientFactory(Provider<Prefs> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public IAxxonCloudClient get() {
        // Prefs is fetched again on every call, so the module always sees the value the provider
        // returns at that moment.
        return provideCloudClient(prefsProvider.get());
    }

    public static NetworkModule_ProvideCloudClientFactory create(Provider<Prefs> prefsProvider) {
        return new NetworkModule_ProvideCloudClientFactory(prefsProvider);
    }

    public static IAxxonCloudClient provideCloudClient(Prefs prefs) {
        // A null cloud client from the module fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCloudClient(prefs));
    }
}
