/*
 * Turns one press-to-release pointer gesture into Ruler calls. The first down is reported, and
 * each later event with a specified centroid is applied as horizontal scroll and zoom and then
 * consumed. On release, the gesture ends as a click at the last position if no such event
 * occurred, otherwise as an up.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import com.pelrafen.an4.ui.camera.views.Ruler
import kotlin.math.abs
import timber.log.Timber

class RulerGestureLambda(
    private val ruler: Ruler
) {

    // Declared with the scope as receiver: AwaitPointerEventScope only allows suspending calls on its own receiver.
    suspend fun AwaitPointerEventScope.invoke() {
        val down = awaitFirstDown()
        ruler.onDown(down.position.x)

        // Stays true only while no event has had a specified centroid; a single pan or pinch event
        // makes the release count as an up instead of a click.
        var onClick = true
        var description: PointerEvent
        do {
            description = awaitPointerEvent()

            val zoom = description.calculateZoom()
            val pan = description.calculatePan()
            val centroid = description.calculateCentroid()

            if (centroid.isSpecified) {
                onClick = false

                if (abs(pan.x) > 0) {
                    // The pan is negated before it is passed on: a 10 px drag to the right reaches
                    // onScroll as -10.
                    ruler.onScroll(centroid.x, -pan.x)
                }

                if (zoom != 1f) {
                    ruler.onScale(centroid.x, zoom)
                }

                description.changes.forEach {
                    it.consume()
                }
            }
        } while (description.changes.any { it.pressed })

        if (onClick) {
            Timber.v("alex onClick")
            ruler.onClick(description.changes.first().position.x)
        } else {
            Timber.v("alex onUp")
            ruler.onUp()
        }
    }
}
