/*
 * Stores a size scaled by a fixed factor, so with scale 2 a 100 by 50 size becomes 200 by 100.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size

class SizeStateUpdater(
    private val scale: Float,
    private val sizeState: MutableState<Size>
) : (Size) -> Unit {
    override fun invoke(size: Size) {
        val width = size.width * scale
        val height = size.height * scale

        // Writing only on change avoids needless state updates.
        if (sizeState.value.width != width || sizeState.value.height != height) {
            sizeState.value = Size(width, height)
        }
    }
}
