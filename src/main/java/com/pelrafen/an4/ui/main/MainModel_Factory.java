/*
 * Builds MainModel for Dagger from nine providers: the cloud client, ClientProvider, features,
 * preferences, the Room database, a config importer, connectivity, the NSD manager and the badge
 * counter. The constructor and create only keep the providers. get() asks each provider for a
 * value in parameter order and passes the nine results through newInstance into the MainModel
 * constructor. The factory holds no instance, so each get() builds a separate MainModel.
 */
package com.pelrafen.an4.ui.main;

import com.pelrafen.an3.api.cloud.IAxxonCloudClient;
import com.pelrafen.an4.db.RoomDB;
import com.pelrafen.an4.utils.BadgesCounter;
import com.pelrafen.an4.utils.ConfigImporter;
import com.pelrafen.an4.utils.NSDmanager;
import com.pelrafen.an4.utils.Prefs;
import com.pelrafen.an4.utils.app_settings.Features;
import com.pelrafen.an4.utils.network.ClientProvider;
import com.pelrafen.an4.utils.network.Connectivity;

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
public final class MainModel_Factory implements Factory<MainModel> {
  // All nine providers are final, set only in the constructor and not called until get() runs.
  public final Provider<IAxxonCloudClient> axxonCloudClientProvider;

  public final Provider<ClientProvider> clientProvider;

  public final Provider<Features> featuresProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<RoomDB> roomDbProvider;

  public final Provider<ConfigImporter> configImporterProvider;

  public final Provider<Connectivity> connectivityProvider;

  public final Provider<NSDmanager> nsdManagerProvider;

  public final Provider<BadgesCounter> badgesCounterProvider;

  public MainModel_Factory(Provider<IAxxonCloudClient> axxonCloudClientProvider,
      Provider<ClientProvider> clientProvider, Provider<Features> featuresProvider,
      Provider<Prefs> prefsProvider, Provider<RoomDB> roomDbProvider,
      Provider<ConfigImporter> configImporterProvider, Provider<Connectivity> connectivityProvider,
      Provider<NSDmanager> nsdManagerProvider, Provider<BadgesCounter> badgesCounterProvider) {
    this.axxonCloudClientProvider = axxonCloudClientProvider;
    this.clientProvider = clientProvider;
    this.featuresProvider = featuresProvider;
    this.prefsProvider = prefsProvider;
    this.roomDbProvider = roomDbProvider;
    this.configImporterProvider = configImporterProvider;
    this.connectivityProvider = connectivityProvider;
    this.nsdManagerProvider = nsdManagerProvider;
    this.badgesCounterProvider = badgesCounterProvider;
  }

  @Override
  public MainModel get() {
    // If any provider throws, the providers after it are not queried and no model is built. The
    // argument order must match newInstance exactly.
    return newInstance(axxonCloudClientProvider.get(), clientProvider.get(), featuresProvider.get(), prefsProvider.get(), roomDbProvider.get(), configImporterProvider.get(), connectivityProvider.get(), nsdManagerProvider.get(), badgesCounterProvider.get());
  }

  // Equivalent to calling the constructor; it is the static entry point and resolves nothing
  // itself.
  public static MainModel_Factory create(Provider<IAxxonCloudClient> axxonCloudClientProvider,
      Provider<ClientProvider> clientProvider, Provider<Features> featuresProvider,
      Provider<Prefs> prefsProvider, Provider<RoomDB> roomDbProvider,
      Provider<ConfigImporter> configImporterProvider, Provider<Connectivity> connectivityProvider,
      Provider<NSDmanager> nsdManagerProvider, Provider<BadgesCounter> badgesCounterProvider) {
    return new MainModel_Factory(axxonCloudClientProvider, clientProvider, featuresProvider, prefsProvider, roomDbProvider, configImporterProvider, connectivityProvider, nsdManagerProvider, badgesCounterProvider);
  }

  // Calls the MainModel constructor with values already in hand, bypassing the providers. Keep its
  // parameters aligned with that constructor and with get().
  public static MainModel newInstance(IAxxonCloudClient axxonCloudClient,
      ClientProvider clientProvider, Features features, Prefs prefs, RoomDB roomDb,
      ConfigImporter configImporter, Connectivity connectivity, NSDmanager nsdManager,
      BadgesCounter badgesCounter) {
    return new MainModel(axxonCloudClient, clientProvider, features, prefs, roomDb, configImporter, connectivity, nsdManager, badgesCounter);
  }
}
