/*
 * Thin composable wrapper with no logic of its own; the transform values, clip path and content
 * reach Group unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.Group
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Emits a vector group with the given attributes and content.
 */
@Composable
fun RestartGroup(
    name: String,
    rotation: Float,
    pivotX: Float,
    pivotY: Float,
    scaleX: Float,
    scaleY: Float,
    translationX: Float,
    translationY: Float,
    clipPathData: List<PathNode>,
    content: @Composable () -> Unit
) {
    // Arguments go by position, and eight of them share the Float type, so reordering them would
    // still compile but would change the rotation, pivot, scale or translation.
    Group(
        name,
        rotation,
        pivotX,
        pivotY,
        scaleX,
        scaleY,
        translationX,
        translationY,
        clipPathData,
        content
    )
}
