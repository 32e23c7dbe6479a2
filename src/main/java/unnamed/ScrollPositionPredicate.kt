/*
 * Tells whether a scroll container can still scroll in one direction.
 */
package unnamed

import androidx.compose.foundation.ScrollState

class ScrollPositionPredicate(
    val scrollState: ScrollState,
    val kind: Int
) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        // Kind 0 asks whether content lies before the current position. Other kinds ask whether
        // content lies after it. For example, at value 0 of 100 they give false and true.
        0 -> scrollState.value > 0
        else -> scrollState.value < scrollState.maxValue
    }
}
