/*
 * Renders one floor plan as composable content invoked with a BoxWithConstraintsScope argument.
 * Each point's icon and color are looked up in itemsById by the point's id, and taps on a point go
 * to onPointClick.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.pelrafen.an3.model.intellect.map.Floor
import com.pelrafen.an3.model.intellect.map.Point
import com.pelrafen.an4.ui.plan.PointView
import com.pelrafen.an4.ui.plan.colorByItemId
import com.pelrafen.an4.ui.plan.imageResIdByItemId

// Draws the floor bitmap unscaled and places every point of the floor on top of it.
class FloorViewContent(val bitmap: Bitmap, val floor: Floor, val itemsById: Map<String, String>, val scale: Float, val onPointClick: (Point) -> Unit) {
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // The image is emitted first, so every PointView after it composes over the bitmap.
        Image(this.bitmap.asImageBitmap(), null, contentScale = ContentScale.None)
        for (point in this.floor.points) {
            val color = colorByItemId(this.itemsById, point.id)
            // Every point gets the same scale and click handler. Only the icon resource and color
            // vary, and both come from the itemsById lookup keyed by point.id.
            PointView(
                point,
                imageResIdByItemId(
                    this.itemsById,
                    point.id
                ),
                color,
                this.scale,
                this.onPointClick
            )
        }
    }
}
