/*
 * Builds ActionsModel instances for Dagger from three providers, for the client provider, the
 * feature settings and the analytics. get resolves each provider at call time and passes the
 * values to newInstance, which calls the constructor. create wraps the providers into a factory.
 */
package com.pelrafen.an4.ui.actions;

import com.pelrafen.an3.utils.Analytics;
import com.pelrafen.an4.utils.app_settings.Features;
import com.pelrafen.an4.utils.network.ClientProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionsModel_Factory implements Factory<ActionsModel> {
  // Providers are held rather than resolved values, so each get call asks them again.
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Features> featuresProvider;

  public final Provider<Analytics> analyticsProvider;

  public ActionsModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<Features> featuresProvider, Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Each call builds a new ActionsModel; whether the dependencies are shared between calls depends
  // on the providers' own scope.
  @Override
  public ActionsModel get() {
    return newInstance(clientProvider.get(), featuresProvider.get(), analyticsProvider.get());
  }

  public static ActionsModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Features> featuresProvider, Provider<Analytics> analyticsProvider) {
    return new ActionsModel_Factory(clientProvider, featuresProvider, analyticsProvider);
  }

  // Lets callers that already hold the dependencies build the model directly, passing them in
  // constructor order.
  public static ActionsModel newInstance(ClientProvider clientProvider, Features features,
      Analytics analytics) {
    return new ActionsModel(clientProvider, features, analytics);
  }
}
