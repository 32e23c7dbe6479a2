/*
 * Builds DialogModel objects from two caches, one holding maps from String to String and one
 * holding lists of Translation. The constructor or create keeps a Provider for each cache. get
 * resolves both and passes them to newInstance, which calls the DialogModel constructor.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_dialog;

import com.pelrafen.an3.api.util.Cache;
import com.pelrafen.an3.model.cloud.dashboards.Translation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;
import java.util.Map;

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
public final class DialogModel_Factory implements Factory<DialogModel> {
  // The two providers differ only in their type argument. That difference is what stops the map
  // cache and the translations cache from being passed in each other's place.
  public final Provider<Cache<Map<String, String>>> stringMapCacheProvider;

  public final Provider<Cache<List<Translation>>> translationsCacheProvider;

  public DialogModel_Factory(Provider<Cache<Map<String, String>>> stringMapCacheProvider,
      Provider<Cache<List<Translation>>> translationsCacheProvider) {
    this.stringMapCacheProvider = stringMapCacheProvider;
    this.translationsCacheProvider = translationsCacheProvider;
  }

  // Each call returns a new DialogModel, and both caches are fetched from their providers again on
  // every call.
  @Override
  public DialogModel get() {
    return newInstance(stringMapCacheProvider.get(), translationsCacheProvider.get());
  }

  public static DialogModel_Factory create(
      Provider<Cache<Map<String, String>>> stringMapCacheProvider,
      Provider<Cache<List<Translation>>> translationsCacheProvider) {
    return new DialogModel_Factory(stringMapCacheProvider, translationsCacheProvider);
  }

  public static DialogModel newInstance(Cache<Map<String, String>> stringMapCache,
      Cache<List<Translation>> translationsCache) {
    return new DialogModel(stringMapCache, translationsCache);
  }
}
