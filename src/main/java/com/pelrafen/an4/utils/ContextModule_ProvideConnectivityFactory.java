/*
 * Supplies Connectivity by taking a Context from its provider and passing it to
 * ContextModule.provideConnectivity(). The module is fixed when the factory is built, but the
 * Context is fetched again on each get(). This class caches nothing, even though the scope
 * metadata names Singleton.
 */
package com.pelrafen.an4.utils;

import android.content.Context;

import com.pelrafen.an4.utils.network.Connectivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextModule_ProvideConnectivityFactory implements Factory<Connectivity> {
    public final ContextModule module;

    public final Provider<Context> contextProvider;

    public ContextModule_ProvideConnectivityFactory(ContextModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Connectivity get() {
        // The Context is resolved before the module method runs, so a failing Context provider
        // means the module is never reached.
        return provideConnectivity(module, contextProvider.get());
    }

    public static ContextModule_ProvideConnectivityFactory create(ContextModule module,
            Provider<Context> contextProvider) {
        return new ContextModule_ProvideConnectivityFactory(module, contextProvider);
    }

    public static Connectivity provideConnectivity(ContextModule instance, Context context) {
        // A null result from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectivity(context));
    }
}
