/*
 * Snackbar body composable. It reads the supporting-text and action-label fonts from the Material
 * 3 snackbar tokens and provides the supporting font as the local text style. Inside that scope it
 * calls SnackbarContent with the layout flag, the three slots, the colours and the action text
 * style.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.tokens.SnackbarTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

class SnackbarContentLambda(
    val inverse: Boolean,
    val action: @Composable () -> Unit,
    val text: @Composable () -> Unit,
    val dismissAction: @Composable () -> Unit,
    val contentColor: Color,
    val actionColor: Color
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val textStyle = SnackbarTokens.SupportingTextFont.value
        val actionTextStyle = SnackbarTokens.ActionLabelTextFont.value
        // The text slot inherits the supporting font from this provider, while the action slot
        // receives its style as an explicit argument.
        CompositionLocalProvider(
            LocalTextStyle provides textStyle
        ) {
            SnackbarContent(
                inverse,
                action,
                text,
                dismissAction,
                actionTextStyle,
                contentColor,
                actionColor
            )
        }
    }
}
