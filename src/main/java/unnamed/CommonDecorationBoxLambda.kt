/*
 * Builds a text style blended between two Material typography styles by fraction, optionally
 * recoloured with textColor, and passes it with the given colour and content to Decoration.
 */
package unnamed

import androidx.compose.material.Decoration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.lerp

class CommonDecorationBoxLambda(
    val fraction: Float,
    val backgroundColor: Color,
    val content: @Composable () -> Unit,
    val useTextColor: Boolean,
    val textColor: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A fraction of 0 gives subtitle1, 1 gives caption, and 0.5 a style halfway between them.
        val baseTextStyle = lerp(
            MaterialTheme.typography.subtitle1,
            MaterialTheme.typography.caption,
            fraction
        )
        val inputTextStyle = if (useTextColor) {
            baseTextStyle.copy(
                color = textColor
            )
        } else {
            baseTextStyle
        }
        Decoration(
            contentColor = backgroundColor,
            typography = inputTextStyle,
            contentAlpha = null,
            content = content
        )
    }
}
