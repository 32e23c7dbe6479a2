/*
 * Supplies LastValueModel instances to Dagger from two providers, the cloud client and analytics.
 * get() resolves both on every call and passes them to newInstance(), which calls the
 * LastValueModel constructor. newInstance() can also be called directly with dependencies the
 * caller already holds.
 */
package com.pelrafen.an4.ui.dashboards.widgets.last_value;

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
public final class LastValueModel_Factory implements Factory<LastValueModel> {
  public final Provider<IAxxonCloudClient> clientProvider;

  public final Provider<Analytics> analyticsProvider;

  public LastValueModel_Factory(Provider<IAxxonCloudClient> clientProvider,
      Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LastValueModel get() {
    // The client is resolved before analytics, and the returned model holds those values, not the
    // providers, so a new LastValueModel comes back on each call.
    return newInstance(clientProvider.get(), analyticsProvider.get());
  }

  public static LastValueModel_Factory create(Provider<IAxxonCloudClient> clientProvider,
      Provider<Analytics> analyticsProvider) {
    return new LastValueModel_Factory(clientProvider, analyticsProvider);
  }

  public static LastValueModel newInstance(IAxxonCloudClient client, Analytics analytics) {
    return new LastValueModel(client, analytics);
  }
}
