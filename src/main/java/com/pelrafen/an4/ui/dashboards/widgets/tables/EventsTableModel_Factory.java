/*
 * Supplies EventsTableModel instances to Dagger from four providers: the cloud client, a cache of
 * string maps, a cache of Translation lists and analytics. get() resolves each provider on every
 * call and forwards the values to newInstance(), which calls the EventsTableModel constructor.
 * Unlike the aggregate and pivot table factories, the map cache comes before the translation
 * cache, both in the fields and in every signature.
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
public final class EventsTableModel_Factory implements Factory<EventsTableModel> {
  public final Provider<IAxxonCloudClient> clientProvider;

  /**
   * Keep this ordering in create(), the constructor and newInstance(); the two caches differ only
   * by type argument, so a swap is caught by the compiler, not at runtime.
   */
  public final Provider<Cache<Map<String, String>>> mapCacheProvider;

  public final Provider<Cache<List<Translation>>> translationCacheProvider;

  public final Provider<Analytics> analyticsProvider;

  public EventsTableModel_Factory(Provider<IAxxonCloudClient> clientProvider,
      Provider<Cache<Map<String, String>>> mapCacheProvider,
      Provider<Cache<List<Translation>>> translationCacheProvider,
      Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.mapCacheProvider = mapCacheProvider;
    this.translationCacheProvider = translationCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EventsTableModel get() {
    // The providers are resolved left to right, client first and analytics last, and each call
    // returns a new EventsTableModel.
    return newInstance(clientProvider.get(), mapCacheProvider.get(), translationCacheProvider.get(), analyticsProvider.get());
  }

  public static EventsTableModel_Factory create(Provider<IAxxonCloudClient> clientProvider,
      Provider<Cache<Map<String, String>>> mapCacheProvider,
      Provider<Cache<List<Translation>>> translationCacheProvider,
      Provider<Analytics> analyticsProvider) {
    return new EventsTableModel_Factory(clientProvider, mapCacheProvider, translationCacheProvider, analyticsProvider);
  }

  public static EventsTableModel newInstance(IAxxonCloudClient client,
      Cache<Map<String, String>> mapCache, Cache<List<Translation>> translationCache,
      Analytics analytics) {
    return new EventsTableModel(client, mapCache, translationCache, analytics);
  }
}
