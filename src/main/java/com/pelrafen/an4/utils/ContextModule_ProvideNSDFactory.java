/*
 * Supplies an NSDmanager by passing a Context, resolved from its provider on each get(), to
 * ContextModule.provideNSD(). The module is set once, and no manager is stored in this class
 * between calls.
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
public final class ContextModule_ProvideNSDFactory implements Factory<NSDmanager> {
    public final ContextModule module;

    public final Provider<Context> contextProvider;

    public ContextModule_ProvideNSDFactory(ContextModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NSDmanager get() {
        // The Context lookup comes first, so a failing Context provider prevents the module call.
        return provideNSD(module, contextProvider.get());
    }

    public static ContextModule_ProvideNSDFactory create(ContextModule module,
            Provider<Context> contextProvider) {
        return new ContextModule_ProvideNSDFactory(module, contextProvider);
    }

    public static NSDmanager provideNSD(ContextModule instance, Context context) {
        // The module's result is checked for null, and null becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideNSD(context));
    }
}
