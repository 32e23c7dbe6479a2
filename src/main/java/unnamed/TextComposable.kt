/*
 * Draws annotated text either as BasicText with inline content (kind 0) or as ClickableText that
 * reports the clicked character offset (kind 1). The kind is fixed by which secondary constructor
 * was used. The two constructors take softWrap and overflow in opposite orders, and the clickable
 * variant always passes an empty inline-content map.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

internal class TextComposable private constructor(
  private val kind: Int,
  private val text: AnnotatedString,
  private val modifier: Modifier,
  private val style: TextStyle,
  private val onTextLayout: Function1<TextLayoutResult, Unit>?,
  private val softWrap: Boolean,
  private val overflow: TextOverflow,
  private val maxLines: Int,
  private val inlineContent: Map<String, InlineTextContent>,
  private val onClick: Function1<Int, Unit>?
) {

  /**
   * Plain-text variant; onClick stays null and is never read on this path.
   */
  constructor(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    onTextLayout: Function1<TextLayoutResult, Unit>?,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    inlineContent: Map<String, InlineTextContent>
  ) : this(0, text, modifier, style, onTextLayout, softWrap, overflow, maxLines, inlineContent, null)

  /**
   * onTextLayout and onClick must both be non-null here, because invoke unwraps them with !! and
   * would throw NullPointerException otherwise.
   */
  constructor(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    softWrap: Boolean,
    overflow: TextOverflow,
    maxLines: Int,
    onTextLayout: Function1<TextLayoutResult, Unit>?,
    onClick: Function1<Int, Unit>?
  ) : this(1, text, modifier, style, onTextLayout, softWrap, overflow, maxLines, mapOf(), onClick)

  @Composable
  operator fun invoke() {
    if (kind == 0) {
      BasicText(
        text, modifier, style,
        onTextLayout, overflow, softWrap, maxLines, inlineContent = inlineContent
      )
    } else
      ClickableText(
        text, modifier, style, softWrap, overflow, maxLines,
        onTextLayout!!, onClick!!
      )
  }
}
