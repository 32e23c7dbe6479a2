/*
 * Supplies DetectorsModel instances to Dagger from five providers: client provider, prefs,
 * analytics, features and badge counter. Construction only keeps the providers. Each get() fetches
 * one value from every provider and passes them through newInstance to the DetectorsModel
 * constructor. Nothing is cached here, so each call returns a new model.
 */
package com.pelrafen.an4.ui.detectors;

import com.pelrafen.an3.utils.Analytics;
import com.pelrafen.an4.utils.BadgesCounter;
import com.pelrafen.an4.utils.Prefs;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DetectorsModel_Factory implements Factory<DetectorsModel> {
  // Each provider is held unchanged for the factory's life and is not called until get() runs.
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<Features> featuresProvider;

  public final Provider<BadgesCounter> badgesCounterProvider;

  public DetectorsModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider, Provider<BadgesCounter> badgesCounterProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.badgesCounterProvider = badgesCounterProvider;
  }

  @Override
  public DetectorsModel get() {
    // Providers are queried left to right in constructor order. If one throws, the later ones are
    // not asked and no model is built.
    return newInstance(clientProvider.get(), prefsProvider.get(), analyticsProvider.get(), featuresProvider.get(), badgesCounterProvider.get());
  }

  // Static entry point that only wraps the five providers in a new factory; it resolves no
  // dependency itself.
  public static DetectorsModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider, Provider<BadgesCounter> badgesCounterProvider) {
    return new DetectorsModel_Factory(clientProvider, prefsProvider, analyticsProvider, featuresProvider, badgesCounterProvider);
  }

  public static DetectorsModel newInstance(ClientProvider clientProvider, Prefs prefs,
      Analytics analytics, Features features, BadgesCounter badgesCounter) {
    return new DetectorsModel(clientProvider, prefs, analytics, features, badgesCounter);
  }
}
