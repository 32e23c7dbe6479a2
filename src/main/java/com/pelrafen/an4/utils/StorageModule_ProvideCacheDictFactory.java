/*
 * Supplies a cache of string-to-string maps, made by StorageModule.INSTANCE.provideCacheDict from
 * the provided context. A null result is rejected.
 */
package com.pelrafen.an4.utils;

import android.content.Context;

import com.pelrafen.an3.api.util.Cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StorageModule_ProvideCacheDictFactory implements Factory<Cache<Map<String, String>>> {
  /**
   * Context source, resolved only when get() runs.
   */
  public final Provider<Context> contextProvider;

  public StorageModule_ProvideCacheDictFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here: each call builds through the module, and only the DoubleCheck wrapper
   * stored as primaryCache keeps a single instance.
   */
  @Override
  public Cache<Map<String, String>> get() {
    return provideCacheDict(contextProvider.get());
  }

  public static StorageModule_ProvideCacheDictFactory create(Provider<Context> contextProvider) {
    return new StorageModule_ProvideCacheDictFactory(contextProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null.
   */
  public static Cache<Map<String, String>> provideCacheDict(Context context) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideCacheDict(context));
  }
}
