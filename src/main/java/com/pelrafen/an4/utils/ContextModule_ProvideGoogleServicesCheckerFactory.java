/*
 * Supplies a GoogleServicesChecker by passing a Context from its provider to
 * ContextModule.provideGoogleServicesChecker(). The module is fixed when the factory is built,
 * while the Context is resolved again on every get(). The class stores no checker, so repeated
 * calls reach the module each time.
 */
package com.pelrafen.an4.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextModule_ProvideGoogleServicesCheckerFactory implements Factory<GoogleServicesChecker> {
    public final ContextModule module;

    public final Provider<Context> contextProvider;

    public ContextModule_ProvideGoogleServicesCheckerFactory(ContextModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public GoogleServicesChecker get() {
        // The Context is resolved first, and a failure there stops the call before the module
        // method runs.
        return provideGoogleServicesChecker(module, contextProvider.get());
    }

    public static ContextModule_ProvideGoogleServicesCheckerFactory create(ContextModule module,
            Provider<Context> contextProvider) {
        return new ContextModule_ProvideGoogleServicesCheckerFactory(module, contextProvider);
    }

    public static GoogleServicesChecker provideGoogleServicesChecker(ContextModule instance,
            Context context) {
        // If the module returns null, a NullPointerException is thrown here instead of injecting
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideGoogleServicesChecker(context));
    }
}
