/*
 * Builds CameraModel objects from eight dependencies, among them a cloud client, a bitmap cache,
 * feature settings, connectivity and playback handling. Each dependency arrives as a Provider held
 * in a final field. get pulls one value from every Provider and hands them to newInstance, which
 * calls the CameraModel constructor. The fields are written once in the constructor and never
 * reassigned, so get can be called repeatedly on one factory.
 */
package com.pelrafen.an4.ui.camera;

import com.pelrafen.an3.api.cloud.IAxxonCloudClient;
import com.pelrafen.an3.utils.Analytics;
import com.pelrafen.an3.utils.cache.BitmapCache;
import com.pelrafen.an4.utils.Prefs;
import com.pelrafen.an4.utils.app_settings.Features;
import com.pelrafen.an4.utils.network.ClientProvider;
import com.pelrafen.an4.utils.network.Connectivity;
import com.pelrafen.an4.utils.players.PlaybackManager;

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
public final class CameraModel_Factory implements Factory<CameraModel> {
  public final Provider<IAxxonCloudClient> cloudClientProvider;

  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<BitmapCache> bitmapCacheProvider;

  public final Provider<Features> featuresProvider;

  public final Provider<Connectivity> connectivityProvider;

  public final Provider<PlaybackManager> playbackManagerProvider;

  public final Provider<Analytics> analyticsProvider;

  // Providers are stored without null checks, so a null argument surfaces as a
  // NullPointerException only when get is first called, not here.
  public CameraModel_Factory(Provider<IAxxonCloudClient> cloudClientProvider,
      Provider<ClientProvider> clientProvider, Provider<Prefs> prefsProvider,
      Provider<BitmapCache> bitmapCacheProvider, Provider<Features> featuresProvider,
      Provider<Connectivity> connectivityProvider, Provider<PlaybackManager> playbackManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.cloudClientProvider = cloudClientProvider;
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.bitmapCacheProvider = bitmapCacheProvider;
    this.featuresProvider = featuresProvider;
    this.connectivityProvider = connectivityProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Resolves all eight providers on every call, in parameter order, because Java evaluates
  // arguments left to right. A provider that throws ends the call before the model is built and
  // before any later provider is asked for its value.
  @Override
  public CameraModel get() {
    return newInstance(cloudClientProvider.get(), clientProvider.get(), prefsProvider.get(), bitmapCacheProvider.get(), featuresProvider.get(), connectivityProvider.get(), playbackManagerProvider.get(), analyticsProvider.get());
  }

  // Static entry point that wraps the eight providers in a new factory without resolving any of
  // them; resolution waits until get.
  public static CameraModel_Factory create(Provider<IAxxonCloudClient> cloudClientProvider,
      Provider<ClientProvider> clientProvider, Provider<Prefs> prefsProvider,
      Provider<BitmapCache> bitmapCacheProvider, Provider<Features> featuresProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<PlaybackManager> playbackManagerProvider, Provider<Analytics> analyticsProvider) {
    return new CameraModel_Factory(cloudClientProvider, clientProvider, prefsProvider, bitmapCacheProvider, featuresProvider, connectivityProvider, playbackManagerProvider, analyticsProvider);
  }

  // Lets a caller that already holds the eight values build a CameraModel directly, with no
  // providers involved.
  public static CameraModel newInstance(IAxxonCloudClient cloudClient, ClientProvider clientProvider,
      Prefs prefs, BitmapCache bitmapCache, Features features, Connectivity connectivity,
      PlaybackManager playbackManager, Analytics analytics) {
    return new CameraModel(cloudClient, clientProvider, prefs, bitmapCache, features, connectivity, playbackManager, analytics);
  }
}
