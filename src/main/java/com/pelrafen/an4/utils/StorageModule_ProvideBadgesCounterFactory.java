/*
 * Supplies the badges counter from StorageModule.INSTANCE with no inputs, rejecting a null result.
 */
package com.pelrafen.an4.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.BadgesCounterFactoryHolder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StorageModule_ProvideBadgesCounterFactory implements Factory<BadgesCounter> {
  @Override
  public BadgesCounter get() {
    return provideBadgesCounter();
  }

  /**
   * Returns the shared instance held by BadgesCounterFactoryHolder, so repeated calls give the
   * same stateless factory rather than new objects.
   */
  public static StorageModule_ProvideBadgesCounterFactory create() {
    return BadgesCounterFactoryHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static BadgesCounter provideBadgesCounter() {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideBadgesCounter());
  }
}
