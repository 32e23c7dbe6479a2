/*
 * Supplies a ContentResolver through ContextModule.provideContentResolver(), given a Context taken
 * from the injected provider. The module instance is set once, and the Context is looked up again
 * on each get(). The Singleton name in the scope metadata does not make this class reuse results.
 */
package com.pelrafen.an4.utils;

import android.content.ContentResolver;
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
public final class ContextModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
    public final ContextModule module;

    public final Provider<Context> contextProvider;

    public ContextModule_ProvideContentResolverFactory(ContextModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ContentResolver get() {
        // The Context provider runs first, and its value is the only input passed to the module
        // method.
        return provideContentResolver(module, contextProvider.get());
    }

    public static ContextModule_ProvideContentResolverFactory create(ContextModule module,
            Provider<Context> contextProvider) {
        return new ContextModule_ProvideContentResolverFactory(module, contextProvider);
    }

    public static ContentResolver provideContentResolver(ContextModule instance, Context context) {
        // A null return from the module is rejected with a NullPointerException instead of being
        // handed on.
        return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
    }
}
