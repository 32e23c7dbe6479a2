/*
 * Creates BarcodeModel objects from a ClientProvider, Prefs and Analytics. Each dependency is held
 * as a Provider, set once by the constructor or by the static create. get pulls one value from
 * every Provider and passes them on to newInstance, which invokes the BarcodeModel constructor.
 */
package com.pelrafen.an4.ui.barcode;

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
public final class BarcodeModel_Factory implements Factory<BarcodeModel> {
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  // Providers are stored without null checks, so a null argument fails with a NullPointerException
  // only when get is first called, not here.
  public BarcodeModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Every call builds a new BarcodeModel after resolving all three providers in argument order.
  @Override
  public BarcodeModel get() {
    return newInstance(clientProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  public static BarcodeModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    return new BarcodeModel_Factory(clientProvider, prefsProvider, analyticsProvider);
  }

  public static BarcodeModel newInstance(ClientProvider clientProvider, Prefs prefs,
      Analytics analytics) {
    return new BarcodeModel(clientProvider, prefs, analytics);
  }
}
