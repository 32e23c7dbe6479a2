/*
 * Adds an animated selection magnifier for a text field's selection manager to the given modifier.
 * A remembered size state is handed to both lambdas that animatedSelectionMagnifier receives: the
 * source-centre one and the size one.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize

internal class TextFieldMagnifier(private val selectionManager: TextFieldSelectionManager) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val density = LocalDensity.current
        // Starts at IntSize.Zero, and the same state object survives recompositions, so both
        // lambdas share it.
        val magnifierSizeState = remember { mutableStateOf(IntSize.Zero) }
        // Rebuilt only when selectionManager changes. The value 16 is passed through unchanged.
        val sourceCenter = remember(selectionManager) {
            DispatchLambda8(16, selectionManager, magnifierSizeState)
        }
        // Rebuilt only when density changes, so it keeps the same size state while picking up a
        // new density.
        val magnifierSize = remember(density) {
            MagnifierModifierLambda(density, magnifierSizeState)
        }
        return modifier.animatedSelectionMagnifier(sourceCenter, magnifierSize)
    }

}
