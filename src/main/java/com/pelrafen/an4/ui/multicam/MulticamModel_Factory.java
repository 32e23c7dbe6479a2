/*
 * Supplies MulticamModel objects by holding six Providers, one per constructor dependency, kept as
 * final fields set once in the constructor. get() resolves all six and forwards them to
 * newInstance, which calls the MulticamModel constructor. create() is a static wrapper around the
 * constructor with the same argument order.
 */
package com.pelrafen.an4.ui.multicam;

import com.pelrafen.an3.utils.Analytics;
import com.pelrafen.an3.utils.cache.BitmapCache;
import com.pelrafen.an4.utils.Prefs;
import com.pelrafen.an4.utils.app_settings.Features;
import com.pelrafen.an4.utils.network.ClientProvider;
import com.pelrafen.an4.utils.players.PlaybackManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MulticamModel_Factory implements Factory<MulticamModel> {
  // The fields stay public and final, so code in the same graph can read a provider directly, but
  // none can be swapped after construction.
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Features> featuresProvider;

  public final Provider<BitmapCache> bitmapCacheProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<PlaybackManager> playbackManagerProvider;

  public MulticamModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Features> featuresProvider,
      Provider<BitmapCache> bitmapCacheProvider, Provider<Analytics> analyticsProvider,
      Provider<PlaybackManager> playbackManagerProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.featuresProvider = featuresProvider;
    this.bitmapCacheProvider = bitmapCacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public MulticamModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the written order. If
    // one throws, for example featuresProvider, the later bitmap cache, analytics and playback
    // manager providers are never called and no MulticamModel is built.
    return newInstance(clientProvider.get(), prefsProvider.get(), featuresProvider.get(), bitmapCacheProvider.get(), analyticsProvider.get(), playbackManagerProvider.get());
  }

  public static MulticamModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Features> featuresProvider,
      Provider<BitmapCache> bitmapCacheProvider, Provider<Analytics> analyticsProvider,
      Provider<PlaybackManager> playbackManagerProvider) {
    return new MulticamModel_Factory(clientProvider, prefsProvider, featuresProvider, bitmapCacheProvider, analyticsProvider, playbackManagerProvider);
  }

  // The argument order must match the MulticamModel constructor. Prefs, Features, BitmapCache,
  // Analytics and PlaybackManager are distinct types, so a swap fails at compile time rather than
  // at run time.
  public static MulticamModel newInstance(ClientProvider clientProvider, Prefs prefs,
      Features features, BitmapCache bitmapCache, Analytics analytics,
      PlaybackManager playbackManager) {
    return new MulticamModel(clientProvider, prefs, features, bitmapCache, analytics, playbackManager);
  }
}
