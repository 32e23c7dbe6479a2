/*
 * Shows content inside a top-start box that shifts left in proportion to an animated fraction,
 * with color and text style supplied through Decoration.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.internal.Decoration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle

class TextFieldDecorationBox(
    private val animatedState: State<Float>,
    private val color: Color,
    private val textStyle: TextStyle,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Box(
            Modifier.graphicsLayer {
                // Reading the state inside the graphicsLayer block means a change updates only the
                // layer; a value of 1 moves the content 10 pixels left, and 0 leaves it in place.
                translationX = -10f * animatedState.value
            },
            contentAlignment = Alignment.TopStart,
        ) {
            Decoration(
                contentColor = color,
                typography = textStyle,
                content = content,
            )
        }
    }
}
