package com.pelrafen.an4.ui.cameraEvents

import com.pelrafen.an3.api.axxonnext.AxxonNextConfiguration
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an3.model.axxonnext.DetectorType
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Offers the search types the camera's server and detectors allow: detector events always, alerts
 * when the server has them, face and plate search when the camera has such a detector, VMDA when
 * the server can search.
 */
internal class InitEventsCollector(
    private val model: CameraEventsModel,
    private val cameraId: String,
) : suspend (Client) -> Unit {
    override suspend fun invoke(client: Client) {
        val detectors = (client.configuration() as? AxxonNextConfiguration)?.detectors?.get(cameraId).orEmpty()
        model.addAvailableTypes(listOf(SearchType.detectors))
        if (client.alerts() != null) model.addAvailableTypes(listOf(SearchType.alerts))
        model.addTypesIfAvailable(detectors, listOf(DetectorType.TvaFaceDetector), listOf(SearchType.face))
        model.addTypesIfAvailable(detectors, listOf(DetectorType.LprDetector), listOf(SearchType.auto))
        if (client.searchApi() != null) {
            model.addAvailableTypes(SearchType.entries.filter { it.isVmda() })
        }
    }
}

/** Logs a failed client lookup; the panel keeps the types it has. */
internal class InitErrorHandler : suspend (FlowCollector<Client>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Client>, error: Throwable) {
        Timber.e(error, "camera events init failed")
    }
}
