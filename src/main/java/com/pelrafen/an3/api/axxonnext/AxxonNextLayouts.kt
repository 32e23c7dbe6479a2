/*
 * Builds the client's layout list from two server layout formats and reduces each layout cell to a
 * camera id, with an optional dewarp state. Both requests are always made, and either one failing
 * only yields an empty list. The non-empty v0 result is preferred; otherwise the v1 result is
 * used. camerasOfLayout is built on top of layouts.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.trimHosts
import com.pelrafen.an3.model.Layout
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf

class AxxonNextLayouts(
    private val configuration: AxxonNextConfiguration,
    private val configurationApi: AxxonNextApi.Configuration
) : ClientApi.LayoutsApi {

    override suspend fun layouts(noCache: Boolean): List<Layout> {

        // Any camera whose id is not in configuration.camerasById is dropped from v0 layouts. The
        // v1 layouts below only drop cells with an empty camera id.
        val v0Layouts = layoutsOrNone { configurationApi.layoutsV0(if (noCache) "no-cache" else null)
            .map { layout ->
                Layout(
                    layout.layoutId,
                    layout.displayName,
                ).also { result ->
                    layout.cells.filter {
                        configuration.camerasById.contains(it.value.cameraAdapter.trimHosts())
                    }.forEach { cell ->
                        val cameraId = cell.value.cameraAdapter.trimHosts()

                        try {
                            // Only the third and fourth components, the dewarp flag and its
                            // parameters, are used. Any exception while reading them, such as
                            // missing zoom info, is caught, and the camera is still added without
                            // dewarp.
                            val (_, _, isDewarp, dewarpParameters) = cell.value.videoParameters.defaultDigitalZoomInfo

                            if (isDewarp)
                                result.addCamera(cameraId, dewarpParameters.toDewarpState())
                            else
                                result.addCamera(cameraId)
                        } catch (e: Exception) {
                            result.addCamera(cameraId)
                        }
                    }
                }
            }
        }

        val v1Layouts = layoutsOrNone { configurationApi.layoutsV1(if (noCache) "no-cache" else null).items
            .map { layoutV1 ->
                val layout = layoutV1.body

                Layout(
                    layout.id,
                    layout.display_name
                ).apply {
                    layout.cells.values
                        .filter { it.camera_ap.isNotEmpty() }
                        .forEach { cell ->
                            val cameraId = cell.camera_ap.trimHosts()

                            try {
                                // In the v1 format the dewarp flag is the first component and its
                                // parameters are the third. Any failure here falls back to a plain
                                // addCamera, as in v0.
                                val (isDewarp, _, isDewarpParameters) = cell.video_parameters.default_zoom_info

                                if (isDewarp)
                                    addCamera(cameraId, isDewarpParameters.toDewarpState())
                                else
                                    addCamera(cameraId)
                            } catch (e: Exception) {
                                addCamera(cameraId)
                            }

                        }
                }
            }
        }

        // Yields the v0 list when it is non-empty, otherwise the v1 list. If both are empty, the
        // result is an empty list.
        return flowOf(v0Layouts, v1Layouts)
            .catch { listOf<Layout>() }
            .firstOrNull { v -> v.isNotEmpty() }
            ?: listOf()
    }

    /**
     * Each call fetches and rebuilds every layout again. An unknown layoutId gives an empty list.
     */
    override suspend fun camerasOfLayout(layoutId: String): List<String> =
        layouts().find { it.id == layoutId }?.cameras ?: listOf()

    /** The layouts [request] gives, or none when it fails; a cancellation still ends the call. */
    private inline fun layoutsOrNone(request: () -> List<Layout>): List<Layout> = try {
        request()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        listOf()
    }
}
