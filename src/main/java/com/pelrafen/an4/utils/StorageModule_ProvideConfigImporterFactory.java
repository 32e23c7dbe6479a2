/*
 * Supplies the config importer by giving the provided Room database to
 * StorageModule.INSTANCE.provideConfigImporter, rejecting a null result.
 */
package com.pelrafen.an4.utils;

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
public final class StorageModule_ProvideConfigImporterFactory implements Factory<ConfigImporter> {
  /**
   * Database source. The builder passes the wrapped database provider, so the importer works on
   * the same database instance as the other bindings.
   */
  public final Provider<RoomDB> dbProvider;

  public StorageModule_ProvideConfigImporterFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ConfigImporter get() {
    return provideConfigImporter(dbProvider.get());
  }

  public static StorageModule_ProvideConfigImporterFactory create(Provider<RoomDB> dbProvider) {
    return new StorageModule_ProvideConfigImporterFactory(dbProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ConfigImporter provideConfigImporter(RoomDB db) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideConfigImporter(db));
  }
}
