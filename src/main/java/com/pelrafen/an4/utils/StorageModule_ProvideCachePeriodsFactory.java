/*
 * Supplies a cache holding lists of Period, built by StorageModule.INSTANCE.provideCachePeriods
 * from the provided context. A null result is rejected.
 */
package com.pelrafen.an4.utils;

import android.content.Context;

import com.pelrafen.an3.api.util.Cache;
import com.pelrafen.an3.model.cloud.dashboards.Period;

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
public final class StorageModule_ProvideCachePeriodsFactory implements Factory<Cache<List<Period>>> {
  /**
   * Read only when get() runs, so the context is resolved at first use, not during wiring.
   */
  public final Provider<Context> contextProvider;

  public StorageModule_ProvideCachePeriodsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reaches the module again; the builder stores the wrapped form as tertiaryCache so
   * that one cache is shared.
   */
  @Override
  public Cache<List<Period>> get() {
    return provideCachePeriods(contextProvider.get());
  }

  public static StorageModule_ProvideCachePeriodsFactory create(Provider<Context> contextProvider) {
    return new StorageModule_ProvideCachePeriodsFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module yields null.
   */
  public static Cache<List<Period>> provideCachePeriods(Context context) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideCachePeriods(context));
  }
}
