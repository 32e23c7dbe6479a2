/*
 * Supplies Analytics by calling ContextModule.provideAnalytics() on every get(). The
 * javax.inject.Singleton scope in the annotation is only metadata: this class keeps no result, so
 * each call reaches the module again.
 */
package com.pelrafen.an4.utils;

import com.pelrafen.an3.utils.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextModule_ProvideAnalyticsFactory implements Factory<Analytics> {
    public final ContextModule module;

    public ContextModule_ProvideAnalyticsFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return provideAnalytics(module);
    }

    public static ContextModule_ProvideAnalyticsFactory create(ContextModule module) {
        return new ContextModule_ProvideAnalyticsFactory(module);
    }

    public static Analytics provideAnalytics(ContextModule instance) {
        // A null returned by the module method is turned into a NullPointerException here instead
        // of being passed on to injected code.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalytics());
    }
}
