package unnamed

import androidx.compose.runtime.Composable

/**
 * Passes the pair's first and second values to content in that order.
 */
internal fun MovableContentWrapper(
    kind: Int,
    content: @Composable (Any?, Any?) -> Unit,
): @Composable (Pair<Any?, Any?>) -> Unit = if (kind == 0) {
    // movableContentOf: both values are plain parameters
    { pair -> content(pair.first, pair.second) }
} else {
    // movableContentWithReceiverOf: the first value is the receiver
    { pair -> content(pair.first, pair.second) }
}
