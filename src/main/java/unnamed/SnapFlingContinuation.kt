/*
 * Suspend extension on SnapFlingBehavior that forwards the scroll scope, initial velocity and
 * remaining-distance callback to its member a.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior

suspend fun SnapFlingBehavior.snapFlingContinuation(
    scope: ScrollScope,
    initialVelocity: Float,
    onRemainingDistanceUpdated: (Float) -> Unit,
) = a(scope, initialVelocity, onRemainingDistanceUpdated)
