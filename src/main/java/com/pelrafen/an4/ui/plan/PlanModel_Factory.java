/*
 * Supplies PlanModel objects by resolving its ClientProvider, Prefs and Analytics providers on
 * each get() and passing the three values, in that order, to newInstance, which calls the
 * PlanModel constructor. create() only wraps the three providers in a new factory.
 */
package com.pelrafen.an4.ui.plan;

import com.pelrafen.an3.utils.Analytics;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlanModel_Factory implements Factory<PlanModel> {
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public PlanModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PlanModel get() {
    // No value is cached here, so each call asks every provider again. Sharing between PlanModel
    // instances comes only from the providers' own scoping.
    return newInstance(clientProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  public static PlanModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    return new PlanModel_Factory(clientProvider, prefsProvider, analyticsProvider);
  }

  // Lets code that already holds the dependencies build a PlanModel without providers. The
  // argument order matches the constructor.
  public static PlanModel newInstance(ClientProvider clientProvider, Prefs prefs,
      Analytics analytics) {
    return new PlanModel(clientProvider, prefs, analytics);
  }
}
