/*
 * Stateless setter that turns a Compose colour into a packed ARGB int and writes it as the
 * polygon's stroke colour.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.google.maps.android.compose.PolygonNode

object StrokeColorSetter : (PolygonNode, Color) -> Unit {
    override fun invoke(polygonNode: PolygonNode, value: Color) {
        polygonNode.polygon.strokeColor = value.toArgb()
    }
}
