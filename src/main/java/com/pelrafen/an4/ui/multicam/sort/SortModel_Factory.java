/*
 * Supplies SortModel objects from four Providers: client, prefs, Room database and features. get()
 * resolves them in that order on every call and passes the values to newInstance. The database is
 * fetched through its provider on each get() like the others, so whether each SortModel sees the
 * same RoomDB depends on that provider's scoping.
 */
package com.pelrafen.an4.ui.multicam.sort;

import com.pelrafen.an4.db.RoomDB;
import com.pelrafen.an4.utils.Prefs;
import com.pelrafen.an4.utils.app_settings.Features;
import com.pelrafen.an4.utils.network.ClientProvider;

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
public final class SortModel_Factory implements Factory<SortModel> {
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<RoomDB> roomDbProvider;

  public final Provider<Features> featuresProvider;

  public SortModel_Factory(Provider<ClientProvider> clientProvider, Provider<Prefs> prefsProvider,
      Provider<RoomDB> roomDbProvider, Provider<Features> featuresProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.roomDbProvider = roomDbProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public SortModel get() {
    // Each call yields a new SortModel. A provider that throws stops the later ones from being
    // asked, since arguments are evaluated left to right.
    return newInstance(clientProvider.get(), prefsProvider.get(), roomDbProvider.get(), featuresProvider.get());
  }

  public static SortModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<RoomDB> roomDbProvider,
      Provider<Features> featuresProvider) {
    return new SortModel_Factory(clientProvider, prefsProvider, roomDbProvider, featuresProvider);
  }

  // Builds a SortModel straight from ready dependencies, bypassing the providers. The parameter
  // order mirrors the SortModel constructor.
  public static SortModel newInstance(ClientProvider clientProvider, Prefs prefs, RoomDB roomDb,
      Features features) {
    return new SortModel(clientProvider, prefs, roomDb, features);
  }
}
