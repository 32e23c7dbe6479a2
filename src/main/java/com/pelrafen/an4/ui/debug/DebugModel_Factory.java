/*
 * Builds DebugModel instances for Dagger from four providers. The constructor only stores the
 * providers. get() asks each provider for a value at call time and passes the four values to
 * newInstance, which calls the DebugModel constructor in the same order. The factory keeps no
 * built instance, so each get() returns a new DebugModel.
 */
package com.pelrafen.an4.ui.debug;

import com.pelrafen.an3.utils.cache.BitmapCache;
import com.pelrafen.an4.utils.network.ClientProvider;
import com.pelrafen.an4.utils.network.ImageLoader;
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
public final class DebugModel_Factory implements Factory<DebugModel> {
  // The provider fields are read only inside get(), so dependencies are resolved on each call and
  // not when the factory is built.
  public final Provider<ClientProvider> clientProvider;

  public final Provider<BitmapCache> bitmapCacheProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<PlaybackManager> playbackManagerProvider;

  public DebugModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<BitmapCache> bitmapCacheProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<PlaybackManager> playbackManagerProvider) {
    this.clientProvider = clientProvider;
    this.bitmapCacheProvider = bitmapCacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public DebugModel get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order. If
    // one provider throws, the later ones are not asked and no model is built.
    return newInstance(clientProvider.get(), bitmapCacheProvider.get(), imageLoaderProvider.get(), playbackManagerProvider.get());
  }

  public static DebugModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<BitmapCache> bitmapCacheProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<PlaybackManager> playbackManagerProvider) {
    return new DebugModel_Factory(clientProvider, bitmapCacheProvider, imageLoaderProvider, playbackManagerProvider);
  }

  // Calls the constructor directly with values already in hand. If DebugModel's constructor
  // changes, this signature, get() and create must change with it.
  public static DebugModel newInstance(ClientProvider clientProvider, BitmapCache bitmapCache,
      ImageLoader imageLoader, PlaybackManager playbackManager) {
    return new DebugModel(clientProvider, bitmapCache, imageLoader, playbackManager);
  }
}
