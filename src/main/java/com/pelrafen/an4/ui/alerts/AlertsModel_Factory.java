/*
 * Builds AlertsModel instances for Dagger from four providers, for the client provider, the
 * preferences, the analytics and the badge counter. get resolves every provider at call time and
 * hands the values to newInstance, which passes them to the AlertsModel constructor in the same
 * order. create wraps the providers into a factory.
 */
package com.pelrafen.an4.ui.alerts;

import com.pelrafen.an3.utils.Analytics;
import com.pelrafen.an4.utils.BadgesCounter;
import com.pelrafen.an4.utils.Prefs;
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
public final class AlertsModel_Factory implements Factory<AlertsModel> {
  // Providers are stored unresolved, so nothing is fetched until get runs.
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<BadgesCounter> badgesCounterProvider;

  public AlertsModel_Factory(Provider<ClientProvider> clientProvider, Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider, Provider<BadgesCounter> badgesCounterProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.badgesCounterProvider = badgesCounterProvider;
  }

  // Every call resolves all four providers and builds a new AlertsModel; whether the dependencies
  // are shared depends on the providers' scope.
  @Override
  public AlertsModel get() {
    return newInstance(clientProvider.get(), prefsProvider.get(), analyticsProvider.get(), badgesCounterProvider.get());
  }

  // Static entry point that wraps the providers without resolving any of them.
  public static AlertsModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<BadgesCounter> badgesCounterProvider) {
    return new AlertsModel_Factory(clientProvider, prefsProvider, analyticsProvider, badgesCounterProvider);
  }

  // Constructs the model directly from resolved dependencies; parameter order must match the
  // AlertsModel constructor.
  public static AlertsModel newInstance(ClientProvider clientProvider, Prefs prefs,
      Analytics analytics, BadgesCounter badgesCounter) {
    return new AlertsModel(clientProvider, prefs, analytics, badgesCounter);
  }
}
