/*
 * Dagger Factory for ClientProvider, fed by providers of Prefs, IClientBuilder, RoomDB,
 * HttpCacheFactory and IAxxonCloudClient. create stores the five providers in a new factory, get
 * resolves them in constructor order and hands them to newInstance, and newInstance is the single
 * place that calls the ClientProvider constructor.
 */
package com.pelrafen.an4.utils.network;

import com.pelrafen.an3.api.cloud.IAxxonCloudClient;
import com.pelrafen.an3.api.common.HttpCacheFactory;
import com.pelrafen.an3.api.common.IClientBuilder;
import com.pelrafen.an4.db.RoomDB;
import com.pelrafen.an4.utils.Prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientProvider_Factory implements Factory<ClientProvider> {
  /**
   * The provider fields are public, so code outside the factory can read them; each is final and
   * set once in the constructor.
   */
  public final Provider<Prefs> prefsProvider;

  public final Provider<IClientBuilder> builderProvider;

  public final Provider<RoomDB> dbProvider;

  public final Provider<HttpCacheFactory> cacheFactoryProvider;

  public final Provider<IAxxonCloudClient> cloudClientProvider;

  public ClientProvider_Factory(Provider<Prefs> prefsProvider,
      Provider<IClientBuilder> builderProvider, Provider<RoomDB> dbProvider,
      Provider<HttpCacheFactory> cacheFactoryProvider,
      Provider<IAxxonCloudClient> cloudClientProvider) {
    this.prefsProvider = prefsProvider;
    this.builderProvider = builderProvider;
    this.dbProvider = dbProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.cloudClientProvider = cloudClientProvider;
  }

  /**
   * Each call pulls fresh values from all five providers and returns a new ClientProvider; the
   * factory itself caches nothing.
   */
  @Override
  public ClientProvider get() {
    return newInstance(prefsProvider.get(), builderProvider.get(), dbProvider.get(), cacheFactoryProvider.get(), cloudClientProvider.get());
  }

  public static ClientProvider_Factory create(Provider<Prefs> prefsProvider,
      Provider<IClientBuilder> builderProvider, Provider<RoomDB> dbProvider,
      Provider<HttpCacheFactory> cacheFactoryProvider,
      Provider<IAxxonCloudClient> cloudClientProvider) {
    return new ClientProvider_Factory(prefsProvider, builderProvider, dbProvider, cacheFactoryProvider, cloudClientProvider);
  }

  /**
   * Argument order must match the ClientProvider constructor: prefs, builder, db, cacheFactory,
   * cloudClient.
   */
  public static ClientProvider newInstance(Prefs prefs, IClientBuilder builder, RoomDB db,
      HttpCacheFactory cacheFactory, IAxxonCloudClient cloudClient) {
    return new ClientProvider(prefs, builder, db, cacheFactory, cloudClient);
  }
}
