package com.pelrafen.an4.ui.utils.map_utils

import com.pelrafen.an3.model.intellect.map.Point
import com.google.android.gms.maps.model.LatLng

/**
 * Delegates id, angle and position to point. Title and snippet stay null.
 */
abstract class PointClusterItem(val point: Point) : BaseClusterItem() {

    override val angle: Double
        get() = point.angle

    override val snippet: Nothing?
        get() = null

    override val title: Nothing?
        get() = null

    override val id: String
        get() = point.id

    /**
     * point.x is taken as latitude and point.y as longitude.
     */
    override val position: LatLng
        get() = LatLng(point.x, point.y)

    abstract val name: String
}
