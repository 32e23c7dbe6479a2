/*
 * Builds CameraEventsModel objects from three shared services (ClientProvider, Prefs and
 * Analytics) and from five other models: detectors, face, vmda, plate and alerts. The constructor
 * or create stores one Provider per dependency. get resolves all of them and passes the values to
 * newInstance, which invokes the CameraEventsModel constructor. Nothing is resolved before get
 * runs, so the five model providers are only asked for values when a CameraEventsModel is actually
 * built.
 */
package com.pelrafen.an4.ui.cameraEvents;

import com.pelrafen.an3.utils.Analytics;
import com.pelrafen.an4.ui.alerts.AlertsModel;
import com.pelrafen.an4.ui.detectors.DetectorsModel;
import com.pelrafen.an4.ui.search.face.FaceModel;
import com.pelrafen.an4.ui.search.plate.PlateModel;
import com.pelrafen.an4.ui.search.vmda.VmdaModel;
import com.pelrafen.an4.utils.Prefs;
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
public final class CameraEventsModel_Factory implements Factory<CameraEventsModel> {
  public final Provider<ClientProvider> clientProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<DetectorsModel> detectorsModelProvider;

  public final Provider<FaceModel> faceModelProvider;

  public final Provider<VmdaModel> vmdaModelProvider;

  public final Provider<PlateModel> plateModelProvider;

  public final Provider<AlertsModel> alertsModelProvider;

  // There are no null checks: a null provider is kept as is and fails with a NullPointerException
  // on the first get call.
  public CameraEventsModel_Factory(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<DetectorsModel> detectorsModelProvider, Provider<FaceModel> faceModelProvider,
      Provider<VmdaModel> vmdaModelProvider, Provider<PlateModel> plateModelProvider,
      Provider<AlertsModel> alertsModelProvider) {
    this.clientProvider = clientProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.detectorsModelProvider = detectorsModelProvider;
    this.faceModelProvider = faceModelProvider;
    this.vmdaModelProvider = vmdaModelProvider;
    this.plateModelProvider = plateModelProvider;
    this.alertsModelProvider = alertsModelProvider;
  }

  // Every call resolves all eight providers left to right and returns a new CameraEventsModel.
  // Whether the five embedded models are new objects or shared ones depends only on what their
  // providers return.
  @Override
  public CameraEventsModel get() {
    return newInstance(clientProvider.get(), prefsProvider.get(), analyticsProvider.get(), detectorsModelProvider.get(), faceModelProvider.get(), vmdaModelProvider.get(), plateModelProvider.get(), alertsModelProvider.get());
  }

  public static CameraEventsModel_Factory create(Provider<ClientProvider> clientProvider,
      Provider<Prefs> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<DetectorsModel> detectorsModelProvider, Provider<FaceModel> faceModelProvider,
      Provider<VmdaModel> vmdaModelProvider, Provider<PlateModel> plateModelProvider,
      Provider<AlertsModel> alertsModelProvider) {
    return new CameraEventsModel_Factory(clientProvider, prefsProvider, analyticsProvider, detectorsModelProvider, faceModelProvider, vmdaModelProvider, plateModelProvider, alertsModelProvider);
  }

  // Lets a caller that already holds the eight dependencies build a model directly, bypassing the
  // providers. The parameter order here sets the order in which get must supply its values.
  public static CameraEventsModel newInstance(ClientProvider clientProvider, Prefs prefs,
      Analytics analytics, DetectorsModel detectorsModel, FaceModel faceModel, VmdaModel vmdaModel,
      PlateModel plateModel, AlertsModel alertsModel) {
    return new CameraEventsModel(clientProvider, prefs, analytics, detectorsModel, faceModel, vmdaModel, plateModel, alertsModel);
  }
}
