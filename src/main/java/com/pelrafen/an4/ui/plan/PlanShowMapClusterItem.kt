/*
 * Turns a floor-plan point into a map cluster item whose LatLng is the point's position scaled to
 * the floor size.
 */
package com.pelrafen.an4.ui.plan

import com.pelrafen.an3.model.intellect.map.Floor
import com.pelrafen.an3.model.intellect.map.Point
import com.pelrafen.an4.ui.utils.map_utils.PointClusterItem
import com.google.android.gms.maps.model.LatLng

class PlanShowMapClusterItem(
    private val label: String,
    point: Point,
    val floor: Floor,
    val aspectRatio: Double
) : PointClusterItem(
    point = point
) {

    override fun getPosition(): LatLng {
            // On an 800×400 floor (aspect 2.0), the point (400,100) gives x=1.0 and
            // y=(400−100)/400=0.75, with y flipped so the top of the image sits at the higher
            // latitude.
            val x = point.x.toDouble() / floor.width * aspectRatio
            val y = (floor.height - point.y).toDouble() / floor.height
            return LatLng(y, x)
    }

    override val name: String get() = label

    override fun hashCode(): Int = label.hashCode() + point.hashCode()
}
