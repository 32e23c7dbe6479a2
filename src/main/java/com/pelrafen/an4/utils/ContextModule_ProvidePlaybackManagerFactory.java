/*
 * Supplies a PlaybackManager from ContextModule.providePlaybackManager(). Its only input is a
 * Prefs, resolved from the injected provider on each get(). The module is fixed at construction,
 * and this class caches nothing, whatever the Singleton scope metadata says.
 */
package com.pelrafen.an4.utils;

import com.pelrafen.an4.utils.players.PlaybackManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextModule_ProvidePlaybackManagerFactory implements Factory<PlaybackManager> {
    public final ContextModule module;

    public final Provider<Prefs> prefsProvider;

    public ContextModule_ProvidePlaybackManagerFactory(ContextModule module,
            Provider<Prefs> prefsProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public PlaybackManager get() {
        // Prefs is fetched on every call, so whatever the Prefs provider returns at that moment is
        // what reaches the module.
        return providePlaybackManager(module, prefsProvider.get());
    }

    public static ContextModule_ProvidePlaybackManagerFactory create(ContextModule module,
            Provider<Prefs> prefsProvider) {
        return new ContextModule_ProvidePlaybackManagerFactory(module, prefsProvider);
    }

    public static PlaybackManager providePlaybackManager(ContextModule instance, Prefs prefs) {
        // A null manager from the module fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePlaybackManager(prefs));
    }
}
