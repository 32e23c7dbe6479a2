/*
 * Supplies a LibVlcProvider by calling ContextModule.provideLibvlc() with a Context and a Prefs,
 * both taken from providers on each get(). The module instance stays fixed, and no result is kept
 * between calls, even though the scope metadata names Singleton.
 */
package com.pelrafen.an4.utils;

import android.content.Context;

import com.pelrafen.an4.utils.video.vlc.LibVlcProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextModule_ProvideLibvlcFactory implements Factory<LibVlcProvider> {
    public final ContextModule module;

    public final Provider<Context> contextProvider;

    public final Provider<Prefs> prefsProvider;

    public ContextModule_ProvideLibvlcFactory(ContextModule module, Provider<Context> contextProvider,
            Provider<Prefs> prefsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public LibVlcProvider get() {
        // The Context provider is resolved before the Prefs provider, and the values are passed to
        // the module in that order. If either provider throws, the module is never called.
        return provideLibvlc(module, contextProvider.get(), prefsProvider.get());
    }

    public static ContextModule_ProvideLibvlcFactory create(ContextModule module,
            Provider<Context> contextProvider, Provider<Prefs> prefsProvider) {
        return new ContextModule_ProvideLibvlcFactory(module, contextProvider, prefsProvider);
    }

    public static LibVlcProvider provideLibvlc(ContextModule instance, Context context, Prefs prefs) {
        // A null from the module method is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideLibvlc(context, prefs));
    }
}
