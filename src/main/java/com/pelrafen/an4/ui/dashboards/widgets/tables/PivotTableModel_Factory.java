/*
 * Supplies PivotTableModel instances to Dagger from four providers: the cloud client, a cache of
 * Translation lists, a cache of string maps and analytics. create() builds the factory from the
 * providers. Each get() asks all four for a value and passes them to newInstance(), the only
 * caller of the PivotTableModel constructor, in the same translation-then-map order as the
 * aggregate table factory.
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

/**
 * Scope and qualifier metadata are empty, so the factory keeps no model and uses no qualified
 * bindings.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PivotTableModel_Factory implements Factory<PivotTableModel> {
  public final Provider<IAxxonCloudClient> clientProvider;

  public final Provider<Cache<List<Translation>>> translationCacheProvider;

  public final Provider<Cache<Map<String, String>>> mapCacheProvider;

  public final Provider<Analytics> analyticsProvider;

  public PivotTableModel_Factory(Provider<IAxxonCloudClient> clientProvider,
      Provider<Cache<List<Translation>>> translationCacheProvider,
      Provider<Cache<Map<String, String>>> mapCacheProvider,
      Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.translationCacheProvider = translationCacheProvider;
    this.mapCacheProvider = mapCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PivotTableModel get() {
    // Every call builds a new PivotTableModel from freshly resolved values, and a null provider
    // field fails here with a NullPointerException.
    return newInstance(clientProvider.get(), translationCacheProvider.get(), mapCacheProvider.get(), analyticsProvider.get());
  }

  public static PivotTableModel_Factory create(Provider<IAxxonCloudClient> clientProvider,
      Provider<Cache<List<Translation>>> translationCacheProvider,
      Provider<Cache<Map<String, String>>> mapCacheProvider,
      Provider<Analytics> analyticsProvider) {
    return new PivotTableModel_Factory(clientProvider, translationCacheProvider, mapCacheProvider, analyticsProvider);
  }

  public static PivotTableModel newInstance(IAxxonCloudClient client,
      Cache<List<Translation>> translationCache, Cache<Map<String, String>> mapCache,
      Analytics analytics) {
    return new PivotTableModel(client, translationCache, mapCache, analytics);
  }
}
