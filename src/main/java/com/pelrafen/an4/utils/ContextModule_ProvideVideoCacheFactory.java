/*
 * Supplies a VideoCache by passing a Context, taken from its provider, to
 * ContextModule.provideVideoCache(). The module instance is fixed at construction, and the Context
 * is resolved again on each get(). Despite the Singleton scope metadata, this class keeps no cache
 * instance of its own.
 */
package com.pelrafen.an4.utils;

import android.content.Context;

import com.pelrafen.an3.utils.cache.VideoCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextModule_ProvideVideoCacheFactory implements Factory<VideoCache> {
    public final ContextModule module;

    public final Provider<Context> contextProvider;

    public ContextModule_ProvideVideoCacheFactory(ContextModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public VideoCache get() {
        // The Context is fetched first, so a failure in its provider stops the call before the
        // module runs.
        return provideVideoCache(module, contextProvider.get());
    }

    public static ContextModule_ProvideVideoCacheFactory create(ContextModule module,
            Provider<Context> contextProvider) {
        return new ContextModule_ProvideVideoCacheFactory(module, contextProvider);
    }

    public static VideoCache provideVideoCache(ContextModule instance, Context context) {
        // A null returned by the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoCache(context));
    }
}
