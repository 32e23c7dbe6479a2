/*
 * Composable that picks a Material 3 snackbar layout from an integer variant. It forwards the same
 * three content slots, text style and colours to whichever layout is chosen.
 */
package unnamed

import androidx.compose.material3.NewLineButtonSnackbar
import androidx.compose.material3.OneRowSnackbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class SnackbarLambda(
    private val variant: Int,
    private val contentA: @Composable () -> Unit,
    private val contentB: @Composable () -> Unit,
    private val contentC: @Composable () -> Unit,
    private val textStyle: TextStyle,
    private val containerColor: Color,
    private val contentColor: Color,
) {

    @Composable
    operator fun invoke() {
        // Only 0 selects the layout with the button on a new line. Every other value, including
        // negatives, falls back to the single-row layout; for example, variant 1 or -1 gives
        // OneRowSnackbar.
        when (variant) {
            0 -> NewLineButtonSnackbar(
                contentA,
                contentB,
                contentC,
                textStyle,
                containerColor,
                contentColor,
            )

            else -> OneRowSnackbar(
                contentA,
                contentB,
                contentC,
                textStyle,
                containerColor,
                contentColor,
            )
        }
    }
}
