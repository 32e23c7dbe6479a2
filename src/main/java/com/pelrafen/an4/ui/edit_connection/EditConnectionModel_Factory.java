/*
 * Lets Dagger build EditConnectionModel from a client builder, the Room database and analytics.
 * The three providers are stored at construction and queried only inside get(). get() passes their
 * results to newInstance and so to the model's constructor, so every call builds a new model.
 */
package com.pelrafen.an4.ui.edit_connection;

import com.pelrafen.an3.api.common.IClientBuilder;
import com.pelrafen.an3.utils.Analytics;
import com.pelrafen.an4.db.RoomDB;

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
public final class EditConnectionModel_Factory implements Factory<EditConnectionModel> {
  public final Provider<IClientBuilder> clientBuilderProvider;

  public final Provider<RoomDB> roomDbProvider;

  public final Provider<Analytics> analyticsProvider;

  public EditConnectionModel_Factory(Provider<IClientBuilder> clientBuilderProvider,
      Provider<RoomDB> roomDbProvider, Provider<Analytics> analyticsProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.roomDbProvider = roomDbProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditConnectionModel get() {
    // Argument order must match newInstance: builder, database, analytics. The providers are
    // called in that same order.
    return newInstance(clientBuilderProvider.get(), roomDbProvider.get(), analyticsProvider.get());
  }

  public static EditConnectionModel_Factory create(Provider<IClientBuilder> clientBuilderProvider,
      Provider<RoomDB> roomDbProvider, Provider<Analytics> analyticsProvider) {
    return new EditConnectionModel_Factory(clientBuilderProvider, roomDbProvider, analyticsProvider);
  }

  // Builds the model from ready values with no providers involved. Its parameters mirror the
  // EditConnectionModel constructor.
  public static EditConnectionModel newInstance(IClientBuilder clientBuilder, RoomDB roomDb,
      Analytics analytics) {
    return new EditConnectionModel(clientBuilder, roomDb, analytics);
  }
}
