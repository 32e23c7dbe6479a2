/*
 * Supplies the ThemeHolder by passing the provided prefs to
 * StorageModule.INSTANCE.provideThemeHolder and rejecting a null result.
 */
package com.pelrafen.an4.utils;

import com.pelrafen.an4.ui.main.ThemeHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StorageModule_ProvideThemeHolderFactory implements Factory<ThemeHolder> {
  /**
   * Prefs source. Resolving it may first build analytics, since prefs depends on analytics in the
   * builder's wiring.
   */
  public final Provider<Prefs> prefsProvider;

  public StorageModule_ProvideThemeHolderFactory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * Asks the module on each call; a single holder is shared only through the builder's DoubleCheck
   * wrapper.
   */
  @Override
  public ThemeHolder get() {
    return provideThemeHolder(prefsProvider.get());
  }

  public static StorageModule_ProvideThemeHolderFactory create(Provider<Prefs> prefsProvider) {
    return new StorageModule_ProvideThemeHolderFactory(prefsProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ThemeHolder provideThemeHolder(Prefs prefs) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideThemeHolder(prefs));
  }
}
