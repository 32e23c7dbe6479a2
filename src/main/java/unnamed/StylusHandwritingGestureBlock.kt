/*
 * Pointer-input block that handles every gesture in turn with a StylusGestureHandler bound to the
 * handwriting node.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.text.handwriting.StylusHandwritingNode
import androidx.compose.ui.input.pointer.PointerInputScope

internal class StylusHandwritingGestureBlock(
    private val node: StylusHandwritingNode
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {
        p1.awaitEachGesture(StylusGestureHandler(node, null))
    }
}
