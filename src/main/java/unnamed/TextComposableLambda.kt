/*
 * Holds every argument of a text call and renders it either with Material 3 Text or with Material
 * Text. One kind code picks the library, and both calls receive the same stored values in the same
 * positional order.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.material.Text as m2Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The fields follow the Text parameter list one to one, and textStyle is passed as the style
 * argument.
 */
class TextComposableLambda(
    private val text: String,
    private val modifier: Modifier,
    private val color: Color,
    private val fontSize: TextUnit,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: TextUnit,
    private val textDecoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: TextUnit,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val textStyle: TextStyle,
    private val kind: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only 0 selects Material 3; any other value, not just 1, selects Material Text.
        if (kind == 0)
            // Arguments are positional, so their order must stay aligned with Text's parameters.
            // For example, fontSize, letterSpacing and lineHeight are all TextUnit, so swapping
            // any two of them still compiles but renders wrongly.
            Text(
                text,
                modifier,
                color,
                fontSize,
                fontStyle,
                fontWeight,
                fontFamily,
                letterSpacing,
                textDecoration,
                textAlign,
                lineHeight,
                overflow,
                softWrap,
                maxLines,
                minLines,
                onTextLayout,
                textStyle
            )
        else
            m2Text(
                text,
                modifier,
                color,
                fontSize,
                fontStyle,
                fontWeight,
                fontFamily,
                letterSpacing,
                textDecoration,
                textAlign,
                lineHeight,
                overflow,
                softWrap,
                maxLines,
                minLines,
                onTextLayout,
                textStyle
            )
    }
}
