/*
 * Captures every argument of a material Snackbar call, so that invoking the object as a composable
 * emits that same snackbar. The arguments are fixed when the object is constructed.
 */
package unnamed

import androidx.compose.material.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

internal class SnackbarRecomposeLambda(
    private val modifier: Modifier,
    private val action: (@Composable () -> Unit)?,
    private val actionOnNewLine: Boolean,
    private val shape: Shape,
    private val containerColor: Color,
    private val contentColor: Color,
    private val elevation: Dp,
    private val content: @Composable () -> Unit,
) {
    // Re-invokes the material Snackbar with the captured arguments
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must match Snackbar's parameter
        // order; changing the order here would bind colors or elevation to the wrong parameters.
        Snackbar(
            modifier,
            action,
            actionOnNewLine,
            shape,
            containerColor,
            contentColor,
            elevation,
            content
        )
    }
}
