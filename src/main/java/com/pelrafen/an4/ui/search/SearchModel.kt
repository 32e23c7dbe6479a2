/*
 * Base view model for search screens that loads the selected server's cameras into the shared
 * events state. Subclasses supply detectorTypes, which the camera filter reads each time the
 * client flow emits. The init block seeds the state before any camera update runs, because that
 * update copies state.value and stores null while it is unset.
 */
package com.pelrafen.an4.ui.search

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.axxonnext.AxxonNextConfiguration
import com.pelrafen.an3.model.axxonnext.DetectorType
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.events.EventsModel
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

abstract class SearchModel(
    clientProvider: ClientProvider,
    prefs: Prefs,
    analytics: Analytics,
) : EventsModel(
    clientProvider = clientProvider,
    prefs = prefs,
    analytics = analytics,
) {

    override fun onLifecycleStart() {

    }

    override fun onLifecycleStop() {

    }

    abstract val detectorTypes: List<DetectorType>
    /**
     * Active cameras come first and each group stays in name order: the list is sorted by name,
     * then by !active (false sorts first), and sortedBy is stable.
     */
    override fun fillFilterValuesCameras() {
        clientProvider.get(serverId)
            .map { client ->
                client.configuration()
                    .cameras()
                    // Axxon Next cameras are kept only if they have a detector of one of the searched types
                    .filter { camera ->
                        if (client.configuration() is AxxonNextConfiguration) {
                            // Detectors are looked up by camera id, and a camera with no entry or
                            // an empty list is dropped.
                            val detectors = (client.configuration() as AxxonNextConfiguration).detectors[camera.id]
                            if (detectors.isNullOrEmpty()) {
                                return@filter false
                            }

                            // Matching is a case-insensitive substring test, so a type named
                            // "FACE" matches a detector type containing "face" in any case.
                            return@filter detectors.any { detector ->
                                detectorTypes.any { type ->
                                    detector.type.contains(type.name, true)
                                }
                            }
                        } else {
                            // Cameras from other configuration kinds are all kept.
                            return@filter true
                        }
                    }.sortedWith { first, second -> compareValues(first.name, second.name) }
                    .sortedBy { !it.active }
                    .toList()
            }
            .onEach { cameras ->
                _state.value = state.value?.copy(cameras = cameras)
            }
            .catch {
                // An error is printed and ends collection, leaving the current camera list in
                // place.
                it.printStackTrace()
            }.launchIn(viewModelScope)
    }

    init {
        // The appearance is stored as an index, and an index outside the entries falls back to
        // LIST.
        _state.value = EventsState(
            appearance = Appearance.entries.getOrNull(prefs.alarmEventsAppearance) ?: Appearance.LIST,
            cropImages = false
        )
    }
}
