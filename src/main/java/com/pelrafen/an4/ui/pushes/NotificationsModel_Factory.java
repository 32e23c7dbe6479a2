/*
 * Supplies NotificationsModel objects from four Providers. Unlike the sibling factories, this
 * order puts features before prefs, matching the NotificationsModel constructor. get() resolves
 * client, features, prefs and analytics in that order and passes them to newInstance; create()
 * wraps the same four providers.
 */
package com.pelrafen.an4.ui.pushes;

import com.pelrafen.an3.utils.Analytics;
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
public final class NotificationsModel_Factory implements Factory<NotificationsModel> {
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Features> featuresProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  // The constructor parameters follow the features-then-prefs order. Callers of this constructor
  // or create() must pass them that way, though mixing them up fails to compile because the
  // provider types differ.
  public NotificationsModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<Features> featuresProvider, Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.featuresProvider = featuresProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NotificationsModel get() {
    // Providers are asked left to right on every call. Nothing is cached, so sharing between
    // NotificationsModel instances depends only on each provider's scoping.
    return newInstance(clientProvider.get(), featuresProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  public static NotificationsModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Features> featuresProvider, Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new NotificationsModel_Factory(clientProvider, featuresProvider, prefsProvider, analyticsProvider);
  }

  // Builds a NotificationsModel directly from resolved dependencies, in the constructor's client,
  // features, prefs, analytics order.
  public static NotificationsModel newInstance(ClientProvider clientProvider, Features features,
      Prefs prefs, Analytics analytics) {
    return new NotificationsModel(clientProvider, features, prefs, analytics);
  }
}
