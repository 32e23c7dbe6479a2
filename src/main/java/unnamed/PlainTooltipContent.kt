/*
 * Renders the body of a plain tooltip as a Box with its content aligned to the top start. The Box
 * is held between the tooltip minimum width and height and the plain tooltip maximum width, and is
 * padded inside. The content runs with LocalContentColor and LocalTextStyle overridden, so text
 * inside takes the given color and the token text style without setting them itself.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.PlainTooltipContentPadding
import androidx.compose.material3.PlainTooltipMaxWidth
import androidx.compose.material3.TooltipMinHeight
import androidx.compose.material3.TooltipMinWidth
import androidx.compose.material3.tokens.PlainTooltipTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Content of the plain tooltip.
 *
 * @param contentColor color of the content inside the tooltip container
 * @param content the content inside the tooltip container
 */
private class PlainTooltipContent(
    val contentColor: Color,
    val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // sizeIn comes before padding, so the minimum and maximum sizes include the padding rather
        // than bounding only the content.
        Box(
            modifier = Modifier
                .sizeIn(
                    minWidth = TooltipMinWidth,
                    minHeight = TooltipMinHeight,
                    maxWidth = PlainTooltipMaxWidth
                )
                .padding(PlainTooltipContentPadding),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            // Read inside the Box's composition, then provided to the content together with the
            // color.
            val textStyle = PlainTooltipTokens.SupportingTextFont.value
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                LocalTextStyle provides textStyle,
                content = content
            )
        }
    }
}
