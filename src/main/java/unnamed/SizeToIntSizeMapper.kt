/*
 * Callback that converts a DpSize to whole pixels with the given density and writes it into a
 * shared size state, returning Unit.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

class SizeToIntSizeMapper(
    private val mode: Int,
    private val density: Density,
    private val sizeState: MutableState<IntSize>,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (mode) {
            0 -> {
                // A non-DpSize argument makes this cast throw.
                obj as DpSize
                // Each side is rounded separately: at density 2.0, a 10.3 by 20 dp size becomes
                // IntSize(21, 40).
                sizeState.value = IntSize(
                    width = density.roundToPx(obj.width),
                    height = density.roundToPx(obj.height)
                )
                Unit
            }

            else -> {
                obj as DpSize
                sizeState.value = IntSize(
                    width = density.roundToPx(obj.width),
                    height = density.roundToPx(obj.height)
                )
                Unit
            }
        }
    }
}
