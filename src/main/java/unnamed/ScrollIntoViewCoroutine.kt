/*
 * Scrolls the text field's internal scroll state by the edge distance, rounded by roundToNext, and
 * only afterwards asks enclosing containers to bring relativeRect into view.
 */
package unnamed

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.roundToNext
import androidx.compose.ui.geometry.Rect

suspend fun scrollIntoView(node: TextFieldCoreModifierNode, distanceFromEdge: Float, relativeRect: Rect) {
    val scrollState = node.scrollState
    scrollState.scrollBy(distanceFromEdge.roundToNext())
    node.textLayoutState.bringIntoViewRequester.bringIntoView(relativeRect)
}
