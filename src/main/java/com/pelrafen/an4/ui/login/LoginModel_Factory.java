/*
 * Assembles LoginModel for Dagger from eight providers: the cloud client, a client builder,
 * features, the Room database, preferences, analytics, the NSD manager and a Google services
 * checker. The providers are stored untouched. get() pulls one value from each in parameter order
 * and passes them to newInstance, which calls the LoginModel constructor. No instance is held, so
 * each get() returns a new model.
 */
package com.pelrafen.an4.ui.login;

import com.pelrafen.an3.api.cloud.IAxxonCloudClient;
import com.pelrafen.an3.api.common.IClientBuilder;
import com.pelrafen.an3.utils.Analytics;
import com.pelrafen.an4.db.RoomDB;
import com.pelrafen.an4.utils.GoogleServicesChecker;
import com.pelrafen.an4.utils.NSDmanager;
import com.pelrafen.an4.utils.Prefs;
import com.pelrafen.an4.utils.app_settings.Features;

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
public final class LoginModel_Factory implements Factory<LoginModel> {
  // These fields are final, set once in the constructor and read only in get().
  public final Provider<IAxxonCloudClient> axxonCloudClientProvider;

  public final Provider<IClientBuilder> clientBuilderProvider;

  public final Provider<Features> featuresProvider;

  public final Provider<RoomDB> roomDbProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<NSDmanager> nsdManagerProvider;

  public final Provider<GoogleServicesChecker> googleServicesCheckerProvider;

  public LoginModel_Factory(Provider<IAxxonCloudClient> axxonCloudClientProvider,
      Provider<IClientBuilder> clientBuilderProvider, Provider<Features> featuresProvider,
      Provider<RoomDB> roomDbProvider, Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider, Provider<NSDmanager> nsdManagerProvider,
      Provider<GoogleServicesChecker> googleServicesCheckerProvider) {
    this.axxonCloudClientProvider = axxonCloudClientProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.featuresProvider = featuresProvider;
    this.roomDbProvider = roomDbProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.nsdManagerProvider = nsdManagerProvider;
    this.googleServicesCheckerProvider = googleServicesCheckerProvider;
  }

  @Override
  public LoginModel get() {
    // Every provider is queried on each call, in the order written. If one throws, the remaining
    // providers are skipped and no LoginModel is created.
    return newInstance(axxonCloudClientProvider.get(), clientBuilderProvider.get(), featuresProvider.get(), roomDbProvider.get(), prefsProvider.get(), analyticsProvider.get(), nsdManagerProvider.get(), googleServicesCheckerProvider.get());
  }

  // Static helper that only wraps the eight providers in a new factory.
  public static LoginModel_Factory create(Provider<IAxxonCloudClient> axxonCloudClientProvider,
      Provider<IClientBuilder> clientBuilderProvider, Provider<Features> featuresProvider,
      Provider<RoomDB> roomDbProvider, Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider, Provider<NSDmanager> nsdManagerProvider,
      Provider<GoogleServicesChecker> googleServicesCheckerProvider) {
    return new LoginModel_Factory(axxonCloudClientProvider, clientBuilderProvider, featuresProvider, roomDbProvider, prefsProvider, analyticsProvider, nsdManagerProvider, googleServicesCheckerProvider);
  }

  // Builds the model straight from given values. The parameter list mirrors the LoginModel
  // constructor and must be kept in step with it and with get().
  public static LoginModel newInstance(IAxxonCloudClient axxonCloudClient,
      IClientBuilder clientBuilder, Features features, RoomDB roomDb, Prefs prefs,
      Analytics analytics, NSDmanager nsdManager, GoogleServicesChecker googleServicesChecker) {
    return new LoginModel(axxonCloudClient, clientBuilder, features, roomDb, prefs, analytics, nsdManager, googleServicesChecker);
  }
}
