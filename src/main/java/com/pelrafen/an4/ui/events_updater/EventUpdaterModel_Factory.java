/*
 * Creates EventUpdaterModel for Dagger from providers of the client provider, preferences and
 * analytics. The providers are kept as given and read only in get(). get() passes one value from
 * each to newInstance and on to the constructor, so every call produces a new model.
 */
package com.pelrafen.an4.ui.events_updater;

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
public final class EventUpdaterModel_Factory implements Factory<EventUpdaterModel> {
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public EventUpdaterModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EventUpdaterModel get() {
    // Resolves client, prefs and analytics in that order before constructing; nothing is reused
    // between calls.
    return newInstance(clientProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  // Only wraps the providers; no dependency is obtained until get() runs.
  public static EventUpdaterModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    return new EventUpdaterModel_Factory(clientProvider, prefsProvider, analyticsProvider);
  }

  public static EventUpdaterModel newInstance(ClientProvider clientProvider, Prefs prefs,
      Analytics analytics) {
    return new EventUpdaterModel(clientProvider, prefs, analytics);
  }
}
