/*
 * Supplies a cache holding lists of Translation, created by
 * StorageModule.INSTANCE.provideCacheTranslations from the provided context. A null result is
 * rejected.
 */
package com.pelrafen.an4.utils;

import android.content.Context;

import com.pelrafen.an3.api.util.Cache;
import com.pelrafen.an3.model.cloud.dashboards.Translation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StorageModule_ProvideCacheTranslationsFactory implements Factory<Cache<List<Translation>>> {
  /**
   * Context source, resolved lazily inside get() rather than when the factory is created.
   */
  public final Provider<Context> contextProvider;

  public StorageModule_ProvideCacheTranslationsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Creates through the module on every call. The builder keeps the DoubleCheck-wrapped form as
   * secondaryCache, so callers of that field share one cache.
   */
  @Override
  public Cache<List<Translation>> get() {
    return provideCacheTranslations(contextProvider.get());
  }

  public static StorageModule_ProvideCacheTranslationsFactory create(
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideCacheTranslationsFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static Cache<List<Translation>> provideCacheTranslations(Context context) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideCacheTranslations(context));
  }
}
