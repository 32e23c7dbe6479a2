/*
 * Resolves the camera ids for a chosen group or layout from the latest client and stores them in
 * the server setting. It then starts loading and reports the choice to analytics. Any exception,
 * including coroutine cancellation, is logged and swallowed, so the steps after the failing one
 * are skipped.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.model.CamerasContainer
import com.pelrafen.an3.model.Group
import com.pelrafen.an3.model.Layout
import com.pelrafen.an4.ui.multicam.MulticamModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles loading cameras based on the selected entity (group or layout) and updating the UI.
 *
 * @param model The MulticamModel containing the business logic.
 * @param container The selected CamerasContainer (Group or Layout).
 */
class ShowGroupCamerasSuspend(
    private val model: MulticamModel,
    private val container: CamerasContainer
) {
    suspend operator fun invoke() {
        try {
            // Takes only the first emission of the latest-client flow.
            val client = model.clientProvider.getLast().first()
            // Empty ids are dropped after the branch, so ids a, "", b become a, b.
            val cameras = when {
                container is Group -> client.groups().getCamerasOfGroup(container.id()).orEmpty()
                // A layout maps its camera ids to configuration cameras, but only when the client
                // has layouts. In every other case, including a Layout without layouts, all
                // configured cameras are used.
                container is Layout && client.layouts() != null -> client.layouts()!!.camerasOfLayout(container.id)
                    .map { client.configuration().cameraById(it) }

                else -> client.configuration().cameras()
            }.map { it.id }.filter(String::isNotEmpty).toList()

            Timber.i("group chosen: ${container.name}, cameras: $cameras")
            // The copied setting is both assigned to the model and persisted through features.put.
            model.serverSetting = model.serverSetting.copy(
                layoutCameraIds = cameras,
                camerasLayoutId = container.id()
            ).also { model.features.put(it) }

            // An empty container id leaves the model not started.
            model.isStarted = container.id().isNotEmpty()

            // updateCameraItems runs right after the launch on Main, without waiting for
            // MulticamLoadingJob to finish.
            model.viewModelScope.launch(Dispatchers.Main, block = MulticamLoadingJob(model, container))
                .also { jobs -> model.updateCameraItems() }

            model.analytics.groupItemSelected(container.name, container::class.simpleName.orEmpty())
        } catch (ex: Exception) {
            Timber.e(ex, "error show cameras ${container::class.java.simpleName}")
        }
    }
}
