/*
 * Forwards every argument unchanged to the maps-compose Circle, so a circle can be placed inside
 * map content with one call.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.GoogleMapComposable

@Composable
@GoogleMapComposable
fun CircleComposable(
    position: LatLng,
    clickable: Boolean,
    fillColor: Color,
    radius: Double,
    strokeColor: Color,
    strokePattern: List<PatternItem>?,
    strokeWidth: Float,
    tag: Any?,
    visible: Boolean,
    zIndex: Float,
    onClick: (com.google.android.gms.maps.model.Circle) -> Unit
) {
    // Arguments go positionally, so a change of order swaps same-typed values such as clickable
    // and visible, or strokeWidth and zIndex, without any error.
    Circle(
        position,
        clickable,
        fillColor,
        radius,
        strokeColor,
        strokePattern,
        strokeWidth,
        tag,
        visible,
        zIndex,
        onClick
    )
}
