/*
 * Supplies the rate-app manager by resolving prefs, then analytics, and passing both to
 * StorageModule.INSTANCE.provideRateAppManager, which must not return null.
 */
package com.pelrafen.an4.utils;

import com.pelrafen.an3.utils.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StorageModule_ProvideRateAppManagerFactory implements Factory<RateAppManager> {
  /**
   * The builder passes the shared prefs provider, so this manager and the theme holder read the
   * same prefs object.
   */
  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public StorageModule_ProvideRateAppManagerFactory(Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Prefs is resolved before analytics. Under the builder's wiring, prefs already depends on
   * analytics, so the analytics object exists by the second get() and comes back from its wrapper.
   */
  @Override
  public RateAppManager get() {
    return provideRateAppManager(prefsProvider.get(), analyticsProvider.get());
  }

  public static StorageModule_ProvideRateAppManagerFactory create(Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new StorageModule_ProvideRateAppManagerFactory(prefsProvider, analyticsProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static RateAppManager provideRateAppManager(Prefs prefs, Analytics analytics) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideRateAppManager(prefs, analytics));
  }
}
