/*
 * Supplies RangeBarChartModel instances to Dagger from three providers: the cloud client, a cache
 * of string maps and analytics. create() wraps the providers, and get() resolves each one on every
 * call before passing the values to newInstance(), which is the only caller of the
 * RangeBarChartModel constructor.
 */
package com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart;

import com.pelrafen.an3.api.cloud.IAxxonCloudClient;
import com.pelrafen.an3.api.util.Cache;
import com.pelrafen.an3.utils.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so the factory keeps no instance and every get() constructs a new
 * model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RangeBarChartModel_Factory implements Factory<RangeBarChartModel> {
  public final Provider<IAxxonCloudClient> clientProvider;

  public final Provider<Cache<Map<String, String>>> cacheProvider;

  public final Provider<Analytics> analyticsProvider;

  public RangeBarChartModel_Factory(Provider<IAxxonCloudClient> clientProvider,
      Provider<Cache<Map<String, String>>> cacheProvider,
      Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RangeBarChartModel get() {
    // Arguments are evaluated left to right, so the client, then the cache, then analytics are
    // fetched; a null provider stored by the constructor surfaces here as a NullPointerException.
    return newInstance(clientProvider.get(), cacheProvider.get(), analyticsProvider.get());
  }

  public static RangeBarChartModel_Factory create(Provider<IAxxonCloudClient> clientProvider,
      Provider<Cache<Map<String, String>>> cacheProvider,
      Provider<Analytics> analyticsProvider) {
    return new RangeBarChartModel_Factory(clientProvider, cacheProvider, analyticsProvider);
  }

  public static RangeBarChartModel newInstance(IAxxonCloudClient client,
      Cache<Map<String, String>> cache, Analytics analytics) {
    return new RangeBarChartModel(client, cache, analytics);
  }
}
