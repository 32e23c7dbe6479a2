/*
 * Composable factory for a scrollbar modifier. A one-slot shared flow goes to
 * ScrollbarNestedScrollConnection. A launched effect collects it with collectLatest, so each new
 * signal restarts ScrollbarFadeAnimation on the shared alpha Animatable. The draw block first
 * draws the content. It then calls content with the resolved direction flags, the bar color and a
 * reader for alpha. The Boolean that content returns is kept in state and decides whether Margin.m
 * padding is added at the bar's edge.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.ui.utils.ScrollbarNestedScrollConnection
import com.pelrafen.an4.ui.utils.barColor
import com.pelrafen.an4.ui.utils.theme.Margin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

class ScrollbarModifierFactory(
    private val orientation: Orientation,
    private val reverseLayout: Boolean,
    private val content: (DrawScope, Boolean, Boolean, Color, () -> Float) -> Boolean
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val channel = remember {
            // With no replay and one buffer slot that drops the oldest entry, emitting never
            // suspends, and a burst of signals leaves one pending signal.
            MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        }
        val nestedScrollConnection = remember(orientation, channel) {
            ScrollbarNestedScrollConnection(orientation, channel)
        }
        // Starts at 0.3; content reads it through a lambda during drawing, so a change in alpha
        // redraws the bar without recomposing.
        val alpha = remember { Animatable(initialValue = 0.3f) }

        LaunchedEffect(key1 = channel, key2 = alpha) {
            channel.collectLatest(ScrollbarFadeAnimation(alpha))
        }

        val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
        var localReverseLayout = reverseLayout
        // A horizontal bar in a right-to-left layout flips direction, so reverseLayout false
        // becomes true.
        if (orientation == Orientation.Horizontal) {
            if (!isLtr) localReverseLayout = !localReverseLayout
        }
        // True for horizontal bars, and for vertical bars in left-to-right layouts.
        val isVerticalLtr = orientation != Orientation.Vertical || isLtr
        val color = barColor
        val isMinHeight = remember { mutableStateOf(false) }

        val drawBlock: ContentDrawScope.() -> Unit = remember(content, localReverseLayout, isVerticalLtr, color, alpha) {
            {
                drawContent()
                // Writing the same value into this state again does not invalidate it, so
                // recomposition follows only when content's answer changes.
                isMinHeight.value = content(this, localReverseLayout, isVerticalLtr, color, { alpha.value })
            }
        }

        // The end edge gets padding for vertical bars and the bottom edge for horizontal bars, and
        // only while content last returned true.
        return Modifier
            .nestedScroll(nestedScrollConnection)
            .drawWithContent(drawBlock)
            .padding(
                end = if (orientation == Orientation.Vertical && isMinHeight.value) Margin.m else 0.dp,
                bottom = if (orientation == Orientation.Horizontal && isMinHeight.value) Margin.m else 0.dp
            )
    }


}
