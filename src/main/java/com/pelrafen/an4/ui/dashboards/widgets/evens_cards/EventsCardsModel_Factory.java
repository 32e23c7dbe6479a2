/*
 * Supplies EventsCardsModel instances to Dagger from three providers: the cloud client, a cache of
 * string maps and analytics. create() stores the providers in a new factory. get() resolves all
 * three on each call and forwards them to newInstance(), the single place the EventsCardsModel
 * constructor is called.
 */
package com.pelrafen.an4.ui.dashboards.widgets.evens_cards;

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
 * With no scope recorded, nothing here keeps a model between calls; caching, if any, is up to the
 * injected providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsCardsModel_Factory implements Factory<EventsCardsModel> {
  public final Provider<IAxxonCloudClient> clientProvider;

  public final Provider<Cache<Map<String, String>>> cacheProvider;

  public final Provider<Analytics> analyticsProvider;

  public EventsCardsModel_Factory(Provider<IAxxonCloudClient> clientProvider,
      Provider<Cache<Map<String, String>>> cacheProvider,
      Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EventsCardsModel get() {
    // The providers are queried in argument order, client, cache, then analytics, and a new
    // EventsCardsModel is returned every time.
    return newInstance(clientProvider.get(), cacheProvider.get(), analyticsProvider.get());
  }

  public static EventsCardsModel_Factory create(Provider<IAxxonCloudClient> clientProvider,
      Provider<Cache<Map<String, String>>> cacheProvider,
      Provider<Analytics> analyticsProvider) {
    return new EventsCardsModel_Factory(clientProvider, cacheProvider, analyticsProvider);
  }

  public static EventsCardsModel newInstance(IAxxonCloudClient client,
      Cache<Map<String, String>> cache, Analytics analytics) {
    return new EventsCardsModel(client, cache, analytics);
  }
}
