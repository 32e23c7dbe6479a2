/*
 * Supplies AggrTableModel instances to Dagger from four providers: the cloud client, a cache of
 * Translation lists, a cache of string maps and analytics. create() wraps them in a factory. Each
 * get() resolves all four and passes them to newInstance(), which calls the AggrTableModel
 * constructor, so that constructor's parameter order must match the order used here.
 */
package com.pelrafen.an4.ui.dashboards.widgets.tables;

import com.pelrafen.an3.api.cloud.IAxxonCloudClient;
import com.pelrafen.an3.api.util.Cache;
import com.pelrafen.an3.model.cloud.dashboards.Translation;
import com.pelrafen.an3.utils.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AggrTableModel_Factory implements Factory<AggrTableModel> {
  public final Provider<IAxxonCloudClient> clientProvider;

  public final Provider<Cache<List<Translation>>> translationCacheProvider;

  /**
   * Both caches are Cache types that differ only in their type argument, so passing one where the
   * other is expected fails to compile rather than at runtime.
   */
  public final Provider<Cache<Map<String, String>>> mapCacheProvider;

  public final Provider<Analytics> analyticsProvider;

  public AggrTableModel_Factory(Provider<IAxxonCloudClient> clientProvider,
      Provider<Cache<List<Translation>>> translationCacheProvider,
      Provider<Cache<Map<String, String>>> mapCacheProvider,
      Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.translationCacheProvider = translationCacheProvider;
    this.mapCacheProvider = mapCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AggrTableModel get() {
    // The translation cache is fetched before the map cache, matching newInstance(); a fresh
    // AggrTableModel is built on every call, and no instance is kept.
    return newInstance(clientProvider.get(), translationCacheProvider.get(), mapCacheProvider.get(), analyticsProvider.get());
  }

  public static AggrTableModel_Factory create(Provider<IAxxonCloudClient> clientProvider,
      Provider<Cache<List<Translation>>> translationCacheProvider,
      Provider<Cache<Map<String, String>>> mapCacheProvider,
      Provider<Analytics> analyticsProvider) {
    return new AggrTableModel_Factory(clientProvider, translationCacheProvider, mapCacheProvider, analyticsProvider);
  }

  public static AggrTableModel newInstance(IAxxonCloudClient client,
      Cache<List<Translation>> translationCache, Cache<Map<String, String>> mapCache,
      Analytics analytics) {
    return new AggrTableModel(client, translationCache, mapCache, analytics);
  }
}
