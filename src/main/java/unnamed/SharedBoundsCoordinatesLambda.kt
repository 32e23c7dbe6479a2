/*
 * Returns a node's lookahead layout coordinates on demand, as a no-argument function object. Both
 * mode branches make the same call, so the result is the same for any mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.SharedBoundsNode
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Lambda

class SharedBoundsCoordinatesLambda(
    val node: SharedBoundsNode,
    val mode: Int,
) : Lambda<LayoutCoordinates>(0), Function0<LayoutCoordinates> {
    override fun invoke(): LayoutCoordinates =
        when (mode) {
            0 -> node.requireLookaheadLayoutCoordinates()
            else -> node.requireLookaheadLayoutCoordinates()
        }
}
