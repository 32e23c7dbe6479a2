/*
 * Captures every Snackbar parameter and, when invoked inside composition, forwards them unchanged
 * to the Material3 Snackbar, so each call shows the same snackbar with the same slots and colours.
 */
package unnamed

import androidx.compose.material3.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

class SnackbarLambda2(private val modifier: Modifier,
                      private val action: (@Composable () -> Unit)?,
                      private val dismissAction: (@Composable () -> Unit)?,
                      private val actionOnNewLine: Boolean,
                      private val shape: Shape,
                      private val containerColor: Color,
                      private val contentColor: Color,
                      private val actionContentColor: Color,
                      private val dismissActionContentColor: Color,
                      private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(){
        // Named arguments keep each value matched to its parameter even though actionOnNewLine and
        // dismissAction come in a different order in the constructor; a null action or
        // dismissAction leaves that slot empty.
        Snackbar(
            modifier = modifier,
            action = action,
            actionOnNewLine = actionOnNewLine,
            dismissAction = dismissAction,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            actionContentColor = actionContentColor,
            dismissActionContentColor = dismissActionContentColor,
            content = content
        )
    }
}
