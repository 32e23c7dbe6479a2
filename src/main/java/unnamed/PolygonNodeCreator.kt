/*
 * Creates the map polygon node. It builds PolygonOptions from the captured values, adds the
 * polygon to the applier's map, tags it, and wraps it with onEvent in a PolygonNode. If there is
 * no applier or map, or addPolygon returns null, the call throws instead of returning.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.compose.MapApplier

class PolygonNodeCreator(
    private val applier: MapApplier?,
    private val tag: Any?,
    private val onEvent: (Any?) -> Unit,
    private val points: List<LatLng>,
    private val clickable: Boolean,
    private val fillColor: Color,
    private val geodesic: Boolean,
    private val holes: List<List<LatLng>>,
    private val strokeColor: Color,
    private val strokeJointType: Int,
    private val strokePattern: List<PatternItem>,
    private val strokeWidth: Float,
    private val visible: Boolean,
    private val zIndex: Float
) : () -> com.google.maps.android.compose.PolygonNode {

    override fun invoke(): com.google.maps.android.compose.PolygonNode {
        val node = applier?.map?.run {
            val polygon = addPolygon(
                PolygonOptions().also {
                    it.addAll(points)
                    it.clickable(clickable)
                    // Compose colors are converted to ARGB ints, the form PolygonOptions takes.
                    it.fillColor(fillColor.toArgb())
                    it.geodesic(geodesic)
                    // Holes are added in list order; an empty list adds none.
                    for (hole in holes) it.addHole(hole)
                    it.strokeColor(strokeColor.toArgb())
                    it.strokeJointType(strokeJointType)
                    it.strokePattern(strokePattern)
                    it.strokeWidth(strokeWidth)
                    it.visible(visible)
                    it.zIndex(zIndex)
                }
            )
            if (polygon != null) {
                // The tag is set before the node is built, so it is already on the polygon when
                // the node wraps it.
                polygon.tag = tag
                com.google.maps.android.compose.PolygonNode(polygon, onEvent)
            } else {
                null
            }
        }
        // A null node here throws IllegalStateException with this message.
        return checkNotNull(node) { "Error adding polygon" }
    }
}
