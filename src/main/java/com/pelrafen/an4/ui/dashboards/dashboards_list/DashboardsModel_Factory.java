/*
 * Creates DashboardsModel objects from the same five dependencies that DashboardModel_Factory
 * uses: a cloud client, a string-map cache, a Translation-list cache, a Period-list cache and
 * Analytics. The constructor or create stores one Provider per dependency. get resolves them and
 * passes the values to newInstance, which invokes the DashboardsModel constructor.
 */
package com.pelrafen.an4.ui.dashboards.dashboards_list;

import com.pelrafen.an3.api.cloud.IAxxonCloudClient;
import com.pelrafen.an3.api.util.Cache;
import com.pelrafen.an3.model.cloud.dashboards.Period;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DashboardsModel_Factory implements Factory<DashboardsModel> {
  public final Provider<IAxxonCloudClient> cloudClientProvider;

  public final Provider<Cache<Map<String, String>>> stringMapCacheProvider;

  public final Provider<Cache<List<Translation>>> translationsCacheProvider;

  public final Provider<Cache<List<Period>>> periodsCacheProvider;

  public final Provider<Analytics> analyticsProvider;

  // Providers are only stored here, not resolved, and are not checked for null. A null one fails
  // with a NullPointerException at the first get call.
  public DashboardsModel_Factory(Provider<IAxxonCloudClient> cloudClientProvider,
      Provider<Cache<Map<String, String>>> stringMapCacheProvider,
      Provider<Cache<List<Translation>>> translationsCacheProvider,
      Provider<Cache<List<Period>>> periodsCacheProvider, Provider<Analytics> analyticsProvider) {
    this.cloudClientProvider = cloudClientProvider;
    this.stringMapCacheProvider = stringMapCacheProvider;
    this.translationsCacheProvider = translationsCacheProvider;
    this.periodsCacheProvider = periodsCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Every call asks all five providers for a value, in parameter order, and returns a new
  // DashboardsModel. A provider that throws stops the call before any later provider is resolved.
  @Override
  public DashboardsModel get() {
    return newInstance(cloudClientProvider.get(), stringMapCacheProvider.get(), translationsCacheProvider.get(), periodsCacheProvider.get(), analyticsProvider.get());
  }

  public static DashboardsModel_Factory create(Provider<IAxxonCloudClient> cloudClientProvider,
      Provider<Cache<Map<String, String>>> stringMapCacheProvider,
      Provider<Cache<List<Translation>>> translationsCacheProvider,
      Provider<Cache<List<Period>>> periodsCacheProvider, Provider<Analytics> analyticsProvider) {
    return new DashboardsModel_Factory(cloudClientProvider, stringMapCacheProvider, translationsCacheProvider, periodsCacheProvider, analyticsProvider);
  }

  // Builds a DashboardsModel straight from values the caller already holds. The cache parameters
  // must keep the same order as the provider fields.
  public static DashboardsModel newInstance(IAxxonCloudClient cloudClient,
      Cache<Map<String, String>> stringMapCache, Cache<List<Translation>> translationsCache,
      Cache<List<Period>> periodsCache, Analytics analytics) {
    return new DashboardsModel(cloudClient, stringMapCache, translationsCache, periodsCache, analytics);
  }
}
