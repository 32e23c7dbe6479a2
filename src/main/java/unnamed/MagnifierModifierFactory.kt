/*
 * Builds a magnifier modifier that follows a supplied centre and writes the magnifier's size,
 * converted to whole pixels, into a shared state.
 */
package unnamed

import androidx.compose.foundation.magnifier
import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

@Suppress("FunctionName")
class MagnifierModifierFactory(
    private val density: Density,
    private val state: MutableState<IntSize>
) : (() -> Offset) -> Modifier {

    override fun invoke(
        sourceCenter: () -> Offset,
    ) : Modifier =
        Modifier.magnifier(
            sourceCenter = { sourceCenter() },
            onSizeChanged = { size ->
                state.value = with(density) {
                    // The callback reports the size in dp, and roundToPx converts it with the
                    // stored density; for example, 100 dp at density 2 becomes 200 px.
                    IntSize(size.width.roundToPx(), size.height.roundToPx())
                }
            },
            useTextDefault = true,
            platformMagnifierFactory = PlatformMagnifierFactory.getForCurrentPlatform()
        )
}
