/*
 * Supplies the ImageLoader from the API client, bitmap cache and Features bindings. get() resolves
 * them in that order and passes them to StorageModule.INSTANCE.provideImageLoader, whose null
 * result is rejected.
 */
package com.pelrafen.an4.utils;

import com.pelrafen.an3.utils.cache.BitmapCache;
import com.pelrafen.an4.utils.app_settings.Features;
import com.pelrafen.an4.utils.network.ClientProvider;
import com.pelrafen.an4.utils.network.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StorageModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  /**
   * API client source. Because it is resolved first, network setup happens before the cache or
   * features are built.
   */
  public final Provider<ClientProvider> clientProvider;

  public final Provider<BitmapCache> bitmapCacheProvider;

  /**
   * Features source. Features itself needs the API client, and under the builder's wiring the
   * wrapper returns the client already built rather than a second one.
   */
  public final Provider<Features> featuresProvider;

  public StorageModule_ProvideImageLoaderFactory(Provider<ClientProvider> clientProvider,
      Provider<BitmapCache> bitmapCacheProvider, Provider<Features> featuresProvider) {
    this.clientProvider = clientProvider;
    this.bitmapCacheProvider = bitmapCacheProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Creates a new loader through the module on each call; the builder's wrapper makes one loader
   * shared.
   */
  @Override
  public ImageLoader get() {
    return provideImageLoader(clientProvider.get(), bitmapCacheProvider.get(), featuresProvider.get());
  }

  public static StorageModule_ProvideImageLoaderFactory create(
      Provider<ClientProvider> clientProvider, Provider<BitmapCache> bitmapCacheProvider,
      Provider<Features> featuresProvider) {
    return new StorageModule_ProvideImageLoaderFactory(clientProvider, bitmapCacheProvider, featuresProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ImageLoader provideImageLoader(ClientProvider clientProvider, BitmapCache bitmapCache,
      Features features) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideImageLoader(clientProvider, bitmapCache, features));
  }
}
