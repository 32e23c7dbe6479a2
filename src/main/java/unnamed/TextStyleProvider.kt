/*
 * A composable lambda that provides a content alpha to its subtree. It then renders the wrapped
 * content through TextStyleContent with the given text style and line-height style.
 */
package unnamed

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle

class TextStyleProvider(
    private val contentAlpha: Float,
    private val textStyle: TextStyle,
    private val lineHeightStyle: LineHeightStyle,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Everything composed inside TextStyleContent, including the wrapped content, reads this
        // alpha from LocalContentAlpha.
        CompositionLocalProvider(
            value = LocalContentAlpha provides contentAlpha,
            content = TextStyleContent(
                textStyle,
                lineHeightStyle,
                content,
                4
            )
        )
    }
}
