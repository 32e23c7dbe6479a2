/*
 * Builds DashboardModel objects from a cloud client, three caches and an Analytics instance. Each
 * dependency is held as a Provider in a final field, filled once by the constructor or by create.
 * get resolves all five and passes them to newInstance, which calls the DashboardModel
 * constructor.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen;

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
public final class DashboardModel_Factory implements Factory<DashboardModel> {
  public final Provider<IAxxonCloudClient> cloudClientProvider;

  // The three caches share the Cache type and differ only in what they hold: string maps,
  // Translation lists and Period lists. Their generic arguments are what keep them apart in the
  // constructor, create and newInstance.
  public final Provider<Cache<Map<String, String>>> stringMapCacheProvider;

  public final Provider<Cache<List<Translation>>> translationsCacheProvider;

  public final Provider<Cache<List<Period>>> periodsCacheProvider;

  public final Provider<Analytics> analyticsProvider;

  public DashboardModel_Factory(Provider<IAxxonCloudClient> cloudClientProvider,
      Provider<Cache<Map<String, String>>> stringMapCacheProvider,
      Provider<Cache<List<Translation>>> translationsCacheProvider,
      Provider<Cache<List<Period>>> periodsCacheProvider, Provider<Analytics> analyticsProvider) {
    this.cloudClientProvider = cloudClientProvider;
    this.stringMapCacheProvider = stringMapCacheProvider;
    this.translationsCacheProvider = translationsCacheProvider;
    this.periodsCacheProvider = periodsCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Resolves the five providers on each call, left to right, and returns a new DashboardModel. An
  // exception from any provider ends the call before the model is constructed.
  @Override
  public DashboardModel get() {
    return newInstance(cloudClientProvider.get(), stringMapCacheProvider.get(), translationsCacheProvider.get(), periodsCacheProvider.get(), analyticsProvider.get());
  }

  public static DashboardModel_Factory create(Provider<IAxxonCloudClient> cloudClientProvider,
      Provider<Cache<Map<String, String>>> stringMapCacheProvider,
      Provider<Cache<List<Translation>>> translationsCacheProvider,
      Provider<Cache<List<Period>>> periodsCacheProvider, Provider<Analytics> analyticsProvider) {
    return new DashboardModel_Factory(cloudClientProvider, stringMapCacheProvider, translationsCacheProvider, periodsCacheProvider, analyticsProvider);
  }

  // This is the direct construction path for callers that already hold the dependencies. get also
  // goes through it, so any change to how a DashboardModel is built belongs here.
  public static DashboardModel newInstance(IAxxonCloudClient cloudClient,
      Cache<Map<String, String>> stringMapCache, Cache<List<Translation>> translationsCache,
      Cache<List<Period>> periodsCache, Analytics analytics) {
    return new DashboardModel(cloudClient, stringMapCache, translationsCache, periodsCache, analytics);
  }
}
