/*
 * Supplies the Room database by passing the provided context to StorageModule.INSTANCE.provideDb
 * and rejecting a null result.
 */
package com.pelrafen.an4.utils;

import android.content.Context;

import com.pelrafen.an4.db.RoomDB;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StorageModule_ProvideDbFactory implements Factory<RoomDB> {
  public final Provider<Context> contextProvider;

  public StorageModule_ProvideDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds through the module on each call. The builder wraps this factory so that the importer,
   * API client and features bindings all receive one database.
   */
  @Override
  public RoomDB get() {
    return provideDb(contextProvider.get());
  }

  public static StorageModule_ProvideDbFactory create(Provider<Context> contextProvider) {
    return new StorageModule_ProvideDbFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static RoomDB provideDb(Context context) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideDb(context));
  }
}
