/*
 * Supplies PlateModel objects by resolving its ClientProvider, Prefs and Analytics providers on
 * each get() and passing the three values, in that order, to newInstance, which calls the
 * PlateModel constructor. create() only wraps the three providers in a new factory.
 */
package com.pelrafen.an4.ui.search.plate;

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
public final class PlateModel_Factory implements Factory<PlateModel> {
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public PlateModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PlateModel get() {
    // Each call asks every provider again, left to right, and returns a new PlateModel. Whether
    // dependencies are shared comes only from the providers' scoping.
    return newInstance(clientProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  public static PlateModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    return new PlateModel_Factory(clientProvider, prefsProvider, analyticsProvider);
  }

  // Builds a PlateModel from dependencies already in hand. This is the single place here that
  // calls the PlateModel constructor.
  public static PlateModel newInstance(ClientProvider clientProvider, Prefs prefs,
      Analytics analytics) {
    return new PlateModel(clientProvider, prefs, analytics);
  }
}
