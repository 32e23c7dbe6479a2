/*
 * Supplies FaceModel objects by resolving its ClientProvider, Prefs and Analytics providers on
 * each get() and passing the three values, in that order, to newInstance, which calls the
 * FaceModel constructor. create() only wraps the three providers in a new factory.
 */
package com.pelrafen.an4.ui.search.face;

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
public final class FaceModel_Factory implements Factory<FaceModel> {
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public FaceModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FaceModel get() {
    // Every call resolves all three providers again and returns a new FaceModel. A provider that
    // throws stops the later ones from being asked.
    return newInstance(clientProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  public static FaceModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    return new FaceModel_Factory(clientProvider, prefsProvider, analyticsProvider);
  }

  // Lets callers holding the three dependencies build a FaceModel without providers. The argument
  // order matches the constructor.
  public static FaceModel newInstance(ClientProvider clientProvider, Prefs prefs,
      Analytics analytics) {
    return new FaceModel(clientProvider, prefs, analytics);
  }
}
