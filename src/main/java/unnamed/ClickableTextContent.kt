/*
 * Holds every argument of a ClickableText call so the text can be passed around as a value and
 * composed later, when invoke replays the stored arguments.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

class ClickableTextContent(val text: AnnotatedString, val onClick: ((Int?) -> Unit)?, val modifier: Modifier, val style: TextStyle, val softWrap: Boolean, val overflow: TextOverflow, val maxLines: Int, val onTextLayout: (TextLayoutResult) -> Unit, val onPress: (Int) -> Unit) {

    /**
     * Passes the nine stored values to ClickableText positionally, in declaration order, so
     * reordering the constructor parameters changes which argument each value lands in.
     */
    @Composable
@OptIn(ExperimentalFoundationApi::class)
operator fun invoke() = ClickableText(text,
    onClick,
    modifier,
    style,
    softWrap,
    overflow,
    maxLines,
    onTextLayout,
    onPress)
}
