/*
 * Captures every argument of one text call and, when invoked, draws the text with either the
 * Material 3 or the Material Text composable, using identical values.
 */
package unnamed

import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Text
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
 * Explicit values such as color, fontSize, letterSpacing and lineHeight override textStyle only
 * when they are specified; Color.Unspecified or TextUnit.Unspecified fall back to the style.
 * onTextLayout and style are passed by name, so any parameter between maxLines and them keeps its
 * library default in both calls.
 */
class TextComposeLambda(
  private val kind: Int,
  private val text: String,
  private val modifier: Modifier,
  private val color: Color,
  private val fontSize: TextUnit,
  private val fontStyle: FontStyle?,
  private val fontWeight: FontWeight?,
  private val fontFamily: FontFamily?,
  private val letterSpacing: TextUnit,
  private val decoration: TextDecoration?,
  private val textAlign: TextAlign?,
  private val lineHeight: TextUnit,
  private val overflow: TextOverflow,
  private val softWrap: Boolean,
  private val maxLines: Int,
  private val onTextLayout: (TextLayoutResult) -> Unit,
  private val textStyle: TextStyle,
) {
  // Kind 0 draws the Material 3 Text, any other kind the Material Text.
  @Composable
  operator fun invoke() = 
    if (kind == 0) Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout = onTextLayout, style = textStyle)  
    else MaterialText(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout = onTextLayout, style = textStyle)
  
}
