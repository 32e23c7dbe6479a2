/*
 * Produces EventItemModel instances for Dagger from eight providers, including a cloud client, an
 * image loader, the Android ContentResolver and a video cache. The constructor and create only
 * store the providers. Each get() resolves all eight in declaration order and forwards them
 * through newInstance to the EventItemModel constructor. Nothing is cached, so two calls give two
 * separate models; whether the dependencies inside them are shared depends on the providers.
 */
package com.pelrafen.an4.ui.event;

import android.content.ContentResolver;

import com.pelrafen.an3.api.cloud.IAxxonCloudClient;
import com.pelrafen.an3.utils.Analytics;
import com.pelrafen.an3.utils.cache.VideoCache;
import com.pelrafen.an4.utils.Prefs;
import com.pelrafen.an4.utils.app_settings.Features;
import com.pelrafen.an4.utils.network.ClientProvider;
import com.pelrafen.an4.utils.network.ImageLoader;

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
public final class EventItemModel_Factory implements Factory<EventItemModel> {
  // This is separate from clientProvider below: one supplies the cloud client, the other the
  // ClientProvider service.
  public final Provider<IAxxonCloudClient> axxonCloudClientProvider;

  public final Provider<ClientProvider> clientProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  // Supplies the Android ContentResolver, which this factory only passes on to the model.
  public final Provider<ContentResolver> contentResolverProvider;

  public final Provider<VideoCache> videoCacheProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Features> featuresProvider;

  public final Provider<Analytics> analyticsProvider;

  public EventItemModel_Factory(Provider<IAxxonCloudClient> axxonCloudClientProvider,
      Provider<ClientProvider> clientProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<VideoCache> videoCacheProvider,
      Provider<Prefs> prefsProvider, Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider) {
    this.axxonCloudClientProvider = axxonCloudClientProvider;
    this.clientProvider = clientProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.videoCacheProvider = videoCacheProvider;
    this.prefsProvider = prefsProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EventItemModel get() {
    // All eight values are fetched left to right on every call. A throw from any provider aborts
    // the call before a model exists. Keep this argument order aligned with newInstance.
    return newInstance(axxonCloudClientProvider.get(), clientProvider.get(), imageLoaderProvider.get(), contentResolverProvider.get(), videoCacheProvider.get(), prefsProvider.get(), featuresProvider.get(), analyticsProvider.get());
  }

  public static EventItemModel_Factory create(Provider<IAxxonCloudClient> axxonCloudClientProvider,
      Provider<ClientProvider> clientProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<VideoCache> videoCacheProvider,
      Provider<Prefs> prefsProvider, Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider) {
    return new EventItemModel_Factory(axxonCloudClientProvider, clientProvider, imageLoaderProvider, contentResolverProvider, videoCacheProvider, prefsProvider, featuresProvider, analyticsProvider);
  }

  // Calls the constructor directly with ready values, in the same order as get(). A change to
  // EventItemModel's constructor means updating this method, get() and create together.
  public static EventItemModel newInstance(IAxxonCloudClient axxonCloudClient,
      ClientProvider clientProvider, ImageLoader imageLoader, ContentResolver contentResolver,
      VideoCache videoCache, Prefs prefs, Features features, Analytics analytics) {
    return new EventItemModel(axxonCloudClient, clientProvider, imageLoader, contentResolver, videoCache, prefs, features, analytics);
  }
}
