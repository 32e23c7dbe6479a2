/*
 * Holds every parameter of a Text call in fields and draws the annotated text through one
 * composable invoke, with variant picking the library. Arguments arrive already resolved, so
 * nothing here applies defaults or reads the theme itself.
 */
package unnamed

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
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
 * Shows [text] with the material3 `Text` for variant 0 and with the material `Text`
 * for any other variant, passing the same arguments to both.
 */
class TextLambda(
    private val variant: Int,
    private val text: AnnotatedString,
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
    private val inlineContent: Map<String, InlineTextContent>,
    private val onTextLayout: (TextLayoutResult) -> kotlin.Unit,
    private val style: TextStyle,
) {
    /**
     * Must run inside composition; each call draws from the stored read-only fields, so showing
     * different text needs a new instance.
     */
    @Composable
    operator fun invoke() {
        // Only 0 selects material3; any other value, negatives included, falls to the material
        // library.
        when (variant) {
            // Named arguments tie each value to its parameter, whatever order either library
            // declares them in. An unspecified color or size falls back on each library's own
            // theme, so identical arguments can render differently. inlineContent entries are
            // matched by key to inline-content annotations in text.
            0 -> Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight, overflow = overflow, softWrap = softWrap, maxLines = maxLines, inlineContent = inlineContent, onTextLayout = onTextLayout, style = style)
            else -> androidx.compose.material.Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight, overflow = overflow, softWrap = softWrap, maxLines = maxLines, inlineContent = inlineContent, onTextLayout = onTextLayout, style = style)
        }
    }
}
