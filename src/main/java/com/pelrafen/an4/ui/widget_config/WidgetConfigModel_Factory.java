/*
 * Builds a new WidgetConfigModel on every get() call from a client provider and a RoomDB provider.
 * get() resolves both providers each time and hands the values to newInstance. newInstance can
 * also be called directly when both values are already at hand.
 */
package com.pelrafen.an4.ui.widget_config;

import com.pelrafen.an4.db.RoomDB;
import com.pelrafen.an4.utils.network.ClientProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetConfigModel_Factory implements Factory<WidgetConfigModel> {
    public final Provider<ClientProvider> clientProvider;

    public final Provider<RoomDB> dbProvider;

    public WidgetConfigModel_Factory(Provider<ClientProvider> clientProvider,
            Provider<RoomDB> dbProvider) {
        this.clientProvider = clientProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public WidgetConfigModel get() {
        // The client provider is asked first, then the database provider. No result is kept
        // between calls.
        return newInstance(clientProvider.get(), dbProvider.get());
    }

    public static WidgetConfigModel_Factory create(Provider<ClientProvider> clientProvider,
            Provider<RoomDB> dbProvider) {
        return new WidgetConfigModel_Factory(clientProvider, dbProvider);
    }

    public static WidgetConfigModel newInstance(ClientProvider clientProvider, RoomDB db) {
        return new WidgetConfigModel(clientProvider, db);
    }
}
