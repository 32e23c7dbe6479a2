/*
 * Supplies CounterModel instances to Dagger from two providers, the cloud client and analytics.
 * get() resolves both providers on every call and hands the values to newInstance(), which calls
 * the CounterModel constructor. Code that already holds a client and analytics can call
 * newInstance() directly and skip the providers.
 */
package com.pelrafen.an4.ui.dashboards.widgets.counter;

import com.pelrafen.an3.api.cloud.IAxxonCloudClient;
import com.pelrafen.an3.utils.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CounterModel_Factory implements Factory<CounterModel> {
  public final Provider<IAxxonCloudClient> clientProvider;

  public final Provider<Analytics> analyticsProvider;

  public CounterModel_Factory(Provider<IAxxonCloudClient> clientProvider,
      Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CounterModel get() {
    // The model receives resolved values rather than providers, so its dependencies are fixed when
    // this call runs, and each call makes a new CounterModel.
    return newInstance(clientProvider.get(), analyticsProvider.get());
  }

  public static CounterModel_Factory create(Provider<IAxxonCloudClient> clientProvider,
      Provider<Analytics> analyticsProvider) {
    return new CounterModel_Factory(clientProvider, analyticsProvider);
  }

  public static CounterModel newInstance(IAxxonCloudClient client, Analytics analytics) {
    return new CounterModel(client, analytics);
  }
}
