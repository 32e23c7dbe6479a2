/*
 * Supplies ChartModel instances to Dagger from three injected providers: the cloud client, a cache
 * of string maps and analytics. create() wraps the providers in a factory. Each get() call asks
 * every provider for its current value and passes the three values to newInstance(), which is the
 * one place the ChartModel constructor is called.
 */
package com.pelrafen.an4.ui.dashboards.widgets.chart;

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
 * The scope metadata is empty, so this factory keeps no model; each get() builds a fresh
 * ChartModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChartModel_Factory implements Factory<ChartModel> {
  public final Provider<IAxxonCloudClient> clientProvider;

  public final Provider<Cache<Map<String, String>>> cacheProvider;

  public final Provider<Analytics> analyticsProvider;

  public ChartModel_Factory(Provider<IAxxonCloudClient> clientProvider,
      Provider<Cache<Map<String, String>>> cacheProvider,
      Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChartModel get() {
    // Java evaluates arguments left to right, so the client is resolved first; a null provider
    // field only fails here, with a NullPointerException, since the constructor does not check its
    // arguments.
    return newInstance(clientProvider.get(), cacheProvider.get(), analyticsProvider.get());
  }

  public static ChartModel_Factory create(Provider<IAxxonCloudClient> clientProvider,
      Provider<Cache<Map<String, String>>> cacheProvider,
      Provider<Analytics> analyticsProvider) {
    return new ChartModel_Factory(clientProvider, cacheProvider, analyticsProvider);
  }

  public static ChartModel newInstance(IAxxonCloudClient client,
      Cache<Map<String, String>> cache, Analytics analytics) {
    return new ChartModel(client, cache, analytics);
  }
}
