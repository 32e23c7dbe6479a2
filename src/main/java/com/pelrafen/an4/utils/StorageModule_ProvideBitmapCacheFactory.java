/*
 * Supplies the bitmap cache by handing the provided context to
 * StorageModule.INSTANCE.provideBitmapCache, failing on a null result.
 */
package com.pelrafen.an4.utils;

import android.content.Context;

import com.pelrafen.an3.utils.cache.BitmapCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StorageModule_ProvideBitmapCacheFactory implements Factory<BitmapCache> {
  /**
   * Context source, read lazily inside get(), so the context is not needed until the cache is
   * first requested.
   */
  public final Provider<Context> contextProvider;

  public StorageModule_ProvideBitmapCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Calls the module on every invocation. The builder wraps this factory so that the image loader
   * and other callers share one cache.
   */
  @Override
  public BitmapCache get() {
    return provideBitmapCache(contextProvider.get());
  }

  public static StorageModule_ProvideBitmapCacheFactory create(Provider<Context> contextProvider) {
    return new StorageModule_ProvideBitmapCacheFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static BitmapCache provideBitmapCache(Context context) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideBitmapCache(context));
  }
}
