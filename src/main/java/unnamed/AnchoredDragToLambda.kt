/*
 * Builds a drag callback that moves the anchored drag scope to each position and remembers its x
 * in a shared reference.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope
import kotlin.jvm.internal.Ref

fun AnchoredDragToLambda(
    scope: AnchoredDragScope,
    lastX: Ref.FloatRef
): (Float, Float) -> Unit {
    return { posX: Float, posY: Float ->
        scope.dragTo(posX, posY)
        lastX.element = posX
    }
}
