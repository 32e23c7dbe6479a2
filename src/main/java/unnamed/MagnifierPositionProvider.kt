/*
 * Returns the magnifier node's position in the root, or Offset.Unspecified while it has no layout
 * coordinates.
 */
package unnamed

import androidx.compose.foundation.MagnifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot

private class MagnifierPositionProvider(private val magnifierNode: MagnifierNode) : () -> Offset {
    override fun invoke(): Offset = magnifierNode.layoutCoordinates?.positionInRoot() ?: Offset.Unspecified
}
