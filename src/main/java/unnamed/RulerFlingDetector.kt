/*
 * Loops over gestures: waits for a first down, feeds that pointer's id and a new VelocityTracker
 * to trackHorizontalDragVelocity, then hands the horizontal velocity to the ruler's onFling.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker

import com.pelrafen.an4.ui.camera.views.Ruler

import kotlin.math.abs

suspend fun PointerInputScope.detectRulerFling(state: Ruler) {
    while (true) {
        val down = awaitPointerEventScope { awaitFirstDown().id }
        // A new tracker for each gesture keeps samples from earlier gestures out of the velocity.
        val velocityTracker = VelocityTracker()
        awaitPointerEventScope {
            trackHorizontalDragVelocity(down, velocityTracker)
        }

        val velocity = velocityTracker.calculateVelocity().x
        // A velocity of exactly zero skips the fling.
        if (abs(velocity) > 0f) {
            state.onFling(velocity)
        }
    }
}
