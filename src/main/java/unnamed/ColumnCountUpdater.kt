/*
 * Sets columnCountState to the box's max width divided by the item width in widthState, rounded
 * and at least 1. Nothing recomputes it by itself, so update must be called after either value
 * changes.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class ColumnCountUpdater(
    private val scope: BoxWithConstraintsScope,
    private val widthState: MutableFloatState,
    private val columnCountState: MutableIntState
) {
    fun update() {
        val width = widthState.floatValue.dp
        // For example, 360dp over a 100dp width is 3.6, which rounds to 4 columns; there is no
        // upper limit.
        val newCount = ((scope.maxWidth / width)
            .roundToInt()
            .coerceAtLeast(1))
        columnCountState.intValue = newCount
    }
}
