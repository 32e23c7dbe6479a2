/*
 * Wraps a Point as a cluster item: id and angle come from the point, x becomes latitude and y
 * longitude, title, snippet and z-index stay null, and subclasses give the name.
 */
package com.pelrafen.an4.ui.utils.map_utils

import com.pelrafen.an3.model.intellect.map.Point
import com.google.android.gms.maps.model.LatLng

abstract class PointClusterItem(val point: Point) : BaseClusterItem() {

    override val angle: Double
        get() = point.angle

    override fun getSnippet(): String? = null

    override fun getTitle(): String? = null

    override fun getZIndex(): Float? = null

    override val id: String
        get() = point.id

    override fun getPosition(): LatLng = LatLng(point.x.toDouble(), point.y.toDouble())

    abstract val name: String
}
