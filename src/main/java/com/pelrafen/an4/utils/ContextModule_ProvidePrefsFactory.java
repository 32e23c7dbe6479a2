/*
 * Supplies Prefs through ContextModule.providePrefs(), which takes an Analytics value. Because of
 * this, Prefs always depends on Analytics being resolvable first. Each get() asks the Analytics
 * provider and calls the module again, and nothing is cached in this class.
 */
package com.pelrafen.an4.utils;

import com.pelrafen.an3.utils.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextModule_ProvidePrefsFactory implements Factory<Prefs> {
    public final ContextModule module;

    public final Provider<Analytics> analyticsProvider;

    public ContextModule_ProvidePrefsFactory(ContextModule module,
            Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Prefs get() {
        // The Analytics provider runs before the module method. If it throws, no Prefs is
        // produced.
        return providePrefs(module, analyticsProvider.get());
    }

    public static ContextModule_ProvidePrefsFactory create(ContextModule module,
            Provider<Analytics> analyticsProvider) {
        return new ContextModule_ProvidePrefsFactory(module, analyticsProvider);
    }

    public static Prefs providePrefs(ContextModule instance, Analytics analytics) {
        // A null Prefs from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providePrefs(analytics));
    }
}
