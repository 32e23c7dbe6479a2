/*
 * Moves an anchored drag to the position of a target anchor. The variant chooses which library's
 * drag scope and anchor types the untyped arguments are cast to: 0 for material, 1 for material3's
 * internal copy, and any other value for foundation.
 */
package unnamed

import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.DraggableAnchors

@Suppress("FunctionName")
class AnchoredDragSettler(
    private val variant: Int
) : suspend (Any, Any, Any?) -> Unit {

    override suspend fun invoke(scope: Any, anchors: Any, target: Any?) {
        when (variant) {
            0 -> {
                // A variant that does not match the runtime types of the arguments makes this cast
                // throw ClassCastException.
                val scope = scope as AnchoredDragScope
                val anchors = anchors as DraggableAnchors<Any?>
                val position = anchors.positionOf(target)
                // positionOf gives NaN for a target with no anchor, and skipping the drag then
                // leaves the offset unchanged.
                if (!position.isNaN()) {
                    scope.dragTo(position)
                }
            }
            1 -> {
                val scope = scope as androidx.compose.material3.internal.AnchoredDragScope
                val anchors = anchors as androidx.compose.material3.internal.DraggableAnchors<Any?>
                val position = anchors.positionOf(target)
                if (!position.isNaN()) {
                    scope.dragTo(position)
                }
            }
            else -> {
                val scope = scope as androidx.compose.foundation.gestures.AnchoredDragScope
                val anchors = anchors as androidx.compose.foundation.gestures.DraggableAnchors<Any?>
                val position = anchors.positionOf(target)
                if (!position.isNaN()) {
                    scope.dragTo(position)
                }
            }
        }
    }
}
