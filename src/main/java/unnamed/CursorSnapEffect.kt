/*
 * Calls H.snapToVisibleAndAnimate only when the transformed cursor moved by exactly one, so 1 or
 * -1 triggers it and 0 or 2 do not.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import kotlin.math.absoluteValue

private suspend fun TextFieldCoreModifierNode.CursorSnapEffect(
    transformedCursorChanged: Int
) = if (transformedCursorChanged.absoluteValue == 1) {
    H.snapToVisibleAndAnimate()
} else Unit
