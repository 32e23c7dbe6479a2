/*
 * Presents a camera to the clustering code: position and angle come from the camera's location,
 * title from its name, id from its id, and there is no snippet or z-index.
 */
package com.pelrafen.an4.ui.utils.map_utils

import com.pelrafen.an3.model.Camera
import com.google.android.gms.maps.model.LatLng

class CameraClusterItem(val camera: Camera): BaseClusterItem() {
    override fun getPosition() = LatLng(camera.location.latitude, camera.location.longitude)

    override val angle: Double
        get() = camera.location.angle

    override fun getTitle(): String = camera.name

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null

    override val id: String
        get() = camera.id
}
