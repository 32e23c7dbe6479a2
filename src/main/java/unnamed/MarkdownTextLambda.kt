/*
 * Renders text as Markdown by passing every argument unchanged to MarkdownText. This covers
 * styling, line limits, code-copy clicks, selection and image loading.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import coil.ImageLoader

import dev.jeziellago.compose.markdowntext.MarkdownText

@Composable
internal fun MarkdownTextLambda(
    text: String,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    textAlign: TextAlign?,
    overflow: TextOverflow,
    maxLines: Int?,
    style: TextStyle,
    minLines: Int?,
    onClickCodeCopy: () -> Unit,
    isTextSelectable: Boolean,
    imageLoader: ImageLoader?
) {
    // Arguments are passed by position, so their order must match MarkdownText's parameter order.
    // The nullable textAlign, maxLines, minLines and imageLoader go through as given.
    MarkdownText(
        text,
        modifier,
        color,
        fontSize,
        textAlign,
        overflow,
        maxLines,
        style,
        minLines,
        onClickCodeCopy,
        isTextSelectable,
        imageLoader
    )
}
