/*
 * Builds AuditModel objects from three dependencies: a ClientProvider, Prefs and Analytics. The
 * constructor or create stores one Provider per dependency in a final field. get resolves each
 * Provider and passes the results to newInstance, which calls the AuditModel constructor. The
 * fields never change after construction, so one factory can serve any number of get calls.
 */
package com.pelrafen.an4.ui.audit;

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
public final class AuditModel_Factory implements Factory<AuditModel> {
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public AuditModel_Factory(Provider<ClientProvider> clientProvider, Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Each call resolves the three providers again, left to right as Java evaluates arguments, and
  // returns a new AuditModel. Whether the dependencies themselves are shared between models
  // depends only on what the providers return.
  @Override
  public AuditModel get() {
    return newInstance(clientProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  public static AuditModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    return new AuditModel_Factory(clientProvider, prefsProvider, analyticsProvider);
  }

  public static AuditModel newInstance(ClientProvider clientProvider, Prefs prefs,
      Analytics analytics) {
    return new AuditModel(clientProvider, prefs, analytics);
  }
}
