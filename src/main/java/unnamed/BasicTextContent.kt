/*
 * Holds every argument of a BasicText call and replays them when invoked as a composable with no
 * parameters, so the text can be passed around as a content function.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * All properties are read-only, so changing the text or style means building a new instance. Each
 * invoke uses the values given at construction.
 */
class BasicTextContent(
    val text: AnnotatedString,
    val modifier: Modifier,
    val style: TextStyle,
    val onTextLayout: ((TextLayoutResult) -> Unit)?,
    val overflow: TextOverflow,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val inlineContent: Map<String, InlineTextContent>,
    val colorProducer: ColorProducer?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // minLines and maxLines pass through unchanged, and BasicText requires both to be at least
        // 1 with minLines not above maxLines.
        BasicText(
            text = text,
            modifier = modifier,
            style = style,
            onTextLayout = onTextLayout,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            inlineContent = inlineContent,
            color = colorProducer
        )
    }
}
