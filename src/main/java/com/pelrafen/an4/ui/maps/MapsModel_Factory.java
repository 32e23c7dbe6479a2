/*
 * Supplies MapsModel objects to the injection graph by holding one Provider for each of its three
 * constructor dependencies. Each get() call resolves the client, prefs and analytics providers in
 * that order and hands the values to newInstance, the only place here that calls the MapsModel
 * constructor. create() just wraps the providers.
 */
package com.pelrafen.an4.ui.maps;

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
public final class MapsModel_Factory implements Factory<MapsModel> {
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public MapsModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MapsModel get() {
    // Providers are resolved on every call rather than in the constructor, so whether two
    // MapsModel objects share a ClientProvider, Prefs or Analytics depends on how those providers
    // are scoped, not on this class.
    return newInstance(clientProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  public static MapsModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    return new MapsModel_Factory(clientProvider, prefsProvider, analyticsProvider);
  }

  // Lets callers that already hold the three dependencies build a MapsModel without any providers.
  public static MapsModel newInstance(ClientProvider clientProvider, Prefs prefs,
      Analytics analytics) {
    return new MapsModel(clientProvider, prefs, analytics);
  }
}
