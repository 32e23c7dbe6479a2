/*
 * Supplies PtzModel objects by resolving its ClientProvider, Prefs and Analytics providers on each
 * get() and passing the three values, in that order, to newInstance, which calls the PtzModel
 * constructor. create() only wraps the three providers in a new factory.
 */
package com.pelrafen.an4.ui.ptz;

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
public final class PtzModel_Factory implements Factory<PtzModel> {
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public PtzModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PtzModel get() {
    // Each call asks every provider again, left to right. If one throws, the later ones are
    // skipped and no PtzModel is returned.
    return newInstance(clientProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  public static PtzModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    return new PtzModel_Factory(clientProvider, prefsProvider, analyticsProvider);
  }

  // Builds a PtzModel from dependencies already in hand. This is the single place here that calls
  // the PtzModel constructor.
  public static PtzModel newInstance(ClientProvider clientProvider, Prefs prefs,
      Analytics analytics) {
    return new PtzModel(clientProvider, prefs, analytics);
  }
}
