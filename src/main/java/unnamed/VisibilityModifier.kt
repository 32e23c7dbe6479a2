/*
 * Turns a Compose modifier into one that matches the size published by the UI state. It collects
 * the state's size flow, so a new size leads to recomposition. Without a known size the modifier
 * fills its parent; otherwise the pixel size is converted to dp and fixed with requiredSize.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.fendetor.appyx.interactions.ui.state.BaseMutableUiState

class VisibilityModifier(
    private val state: BaseMutableUiState<out Any?>,
) {

    @Composable
    operator fun invoke(modifier: Modifier) : Modifier {
        return state.size.collectAsState().value.let { size ->
            if (size != IntSize.Zero) {
                // Pixels are divided by density to get dp: 540 px wide at density 2.0 gives
                // 270.dp.
                val density = LocalDensity.current.density
                modifier.requiredSize(
                    DpSize(
                        (size.width / density).dp,
                        (size.height / density).dp
                    )
                )
            } else modifier.fillMaxSize()
        }
    }
}
