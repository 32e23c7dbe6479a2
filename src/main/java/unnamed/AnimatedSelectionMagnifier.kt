/*
 * Attaches an animated selection magnifier to a modifier, wiring a center source built from the
 * selection manager and a modifier factory built from the density through one shared size state.
 */
package unnamed

import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize

class AnimatedSelectionMagnifier(
    private val selectionManager: SelectionManager
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val density = LocalDensity.current

        // Remembered without keys so the size survives when the selection manager or density
        // changes and the two objects below are rebuilt.
        val magnifierSize = remember {
            mutableStateOf(IntSize.Zero)
        }

        val magnifierCenter = remember(selectionManager) {
            MagnifierCenterSource(10, selectionManager, magnifierSize)
        }

        val modifierFactory = remember(density) {
            MagnifierModifierFactory(density, magnifierSize)
        }

        return modifier.animatedSelectionMagnifier(magnifierCenter, modifierFactory)
    }
}
