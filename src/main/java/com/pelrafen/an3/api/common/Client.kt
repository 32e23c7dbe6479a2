package com.pelrafen.an3.api.common

import com.pelrafen.an3.model.Server
import java.io.InputStream

/**
 * RestApi abstraction.
 * Contains groups of server api's modules.
 */
interface Client {
    /**
     * Check connection and start session.
     *
     * @param forceRefresh forces a new connection.
     */
    suspend fun connect(forceRefresh: Boolean = false)

    /** Server of this client. */
    val server: Server

    /** Authentication. */
    fun authentication(): ClientApi.Auth

    /** Groups/cameras list. */
    fun groups(): ClientApi.Groups

    /** Server configuration. */
    fun configuration(): ClientApi.Configuration

    /** Macro/scenario actions list, extracting user defined actions or actions added to right menu. */
    fun actions(): ClientApi.MacroActions

    /** Server favicon. */
    suspend fun favicon(): InputStream?

    /** Alerts. */
    fun alerts(): ClientApi.Alerts?

    /** Archive units. */
    fun archive(): ClientApi.Archive

    /** Live/archive media streams. */
    fun media(liveSourceId: String, archSourceId: String? = null, archStorageId: String? = null): ClientApi.Media

    /** Media export. */
    fun mediaExport(): ClientApi.MediaExport?

    /** Media uri. */
    fun mediaUrl(): ClientApi.MediaUrl

    /** Live event stream. */
    fun events(): ClientApi.Events

    /**
     * Search by faces, number plates, VMDA, [SearchType].
     */
    fun searchApi(): ClientApi.Search?

    /**
     * Live telemetry: Auto, Focus, Iris, PTZ, Area zoom, presets.
     */
    fun telemetry(): ClientApi.Telemetry

    /** Statistics requests. */
    fun statistics(): ClientApi.Statistics?

    /** Floor plan requests. */
    fun floorPlan(): ClientApi.BuildingPlan?

    /** Face event requests. */
    fun face(): ClientApi.Face?

    /** Layouts. */
    fun layouts(): ClientApi.LayoutsApi?

    /** Push notification requests. */
    fun pushes(): ClientApi.PushNotifications

    /** Audio requests for [videoSourceId]. */
    fun audio(videoSourceId: String): ClientApi.Audio?
}
