/*
 * Scrollbar modifiers for scroll, lazy list and lazy grid states. Each one builds a draw function
 * from a ScrollbarDrawer or a VerticalScrollbarPainter and passes it, with the orientation, to the
 * private scrollbar, which applies ScrollbarModifierFactory inside composed. drawScrollbar paints
 * a thumb rectangle of the shared thickness from a given size and offset.
 * ScrollbarNestedScrollConnection emits into a shared flow on each scroll along its axis.
 */
package com.pelrafen.an4.ui.utils

import android.view.ViewConfiguration
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.ScrollbarDrawer
import unnamed.ScrollbarModifierFactory
import unnamed.VerticalScrollbarPainter

/**
 * How the bar fades after a scroll stops: over the platform's scroll bar fade duration.
 */
val scrollbarFadeSpec: AnimationSpec<Float> = tween(durationMillis = ViewConfiguration.getScrollBarFadeDuration())

/**
 * The bar is drawn in the current content colour at half strength.
 */
val barColor: Color
    /**
     * The getter is composable because it reads LocalContentColor, so the bar colour follows
     * whatever content colour is in scope.
     */
    @Composable get() = LocalContentColor.current.copy(alpha = 0.5f)

/**
 * Thickness of the bar across its track, for both orientations; drawScrollbar converts it to
 * pixels.
 */
private val thickness = 4.dp

fun Modifier.verticalScrollbar(state: ScrollState): Modifier =
    scrollbar(Orientation.Vertical, ScrollbarDrawer(state, Orientation.Vertical, 1)::invoke)

fun Modifier.verticalScrollbar(state: LazyListState): Modifier =
    scrollbar(Orientation.Vertical, ScrollbarDrawer(state, Orientation.Vertical, 0)::invoke)

/**
 * The grid variant also takes the column count, and it is always vertical.
 */
fun Modifier.verticalScrollbar(state: LazyGridState, columns: Int): Modifier =
    scrollbar(Orientation.Vertical, VerticalScrollbarPainter(state, columns)::invoke)

fun Modifier.horizontalScrollbar(state: ScrollState): Modifier =
    scrollbar(Orientation.Horizontal, ScrollbarDrawer(state, Orientation.Horizontal, 1)::invoke)

private fun Modifier.scrollbar(
    orientation: Orientation,
    draw: (DrawScope, Boolean, Boolean, Color, () -> Float) -> Boolean,
): Modifier = composed {
    // composed defers building the modifier until composition, separately at each element it is
    // applied to.
    then(ScrollbarModifierFactory(orientation, false, draw)(Modifier))
}

/**
 * Draws the thumb, thumbSize long, scrollOffset from the start of the track (from its end when
 * reverseDirection). atEnd puts a vertical bar on the right and a horizontal one at the bottom.
 */
fun drawScrollbar(
    scope: DrawScope,
    orientation: Orientation,
    reverseDirection: Boolean,
    fixedScrollbar: Boolean,
    color: Color,
    alpha: () -> Float,
    thumbSize: Float,
    scrollOffset: Float,
) = with(scope) {
    // Converted with the scope's density, so the bar is 4 dp thick on any screen.
    val thicknessPx = thickness.toPx()
    // For a horizontal bar, x runs along the track and y picks the top or bottom edge; a vertical
    // bar swaps the roles.
    val topLeft = if (orientation == Orientation.Horizontal) {
        Offset(
            if (reverseDirection) size.width - scrollOffset - thumbSize else scrollOffset,
            if (fixedScrollbar) size.height - thicknessPx else 0f
        )
    } else {
        // Example: with height 1000, thumbSize 200 and scrollOffset 100, y is 100, or 1000 - 100 -
        // 200 = 700 when reversed. fixedScrollbar puts x at the width minus the thickness,
        // otherwise at 0.
        Offset(
            if (fixedScrollbar) size.width - thicknessPx else 0f,
            if (reverseDirection) size.height - scrollOffset - thumbSize else scrollOffset
        )
    }
    // The long side is thumbSize along the track, and the short side is the thickness.
    val barSize = if (orientation == Orientation.Horizontal) {
        androidx.compose.ui.geometry.Size(thumbSize, thicknessPx)
    } else {
        androidx.compose.ui.geometry.Size(thicknessPx, thumbSize)
    }
    // alpha is called here at draw time, so each frame takes the current fade value.
    drawRect(color = color, topLeft = topLeft, size = barSize, alpha = alpha())
}

/**
 * Signals every scroll along orientation, so the bar shows again and restarts its fade.
 */
class ScrollbarNestedScrollConnection(
    private val orientation: Orientation,
    private val channel: MutableSharedFlow<Unit>,
) : NestedScrollConnection {
    /**
     * Only the scroll consumed along the bar's axis counts. Offset.Zero is returned, so this
     * connection takes none of the leftover scroll.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val delta = if (orientation == Orientation.Horizontal) consumed.x else consumed.y
        // tryEmit doesn't suspend; if the flow can't take the value at once, it returns false and
        // the signal is dropped.
        if (delta != 0f) channel.tryEmit(Unit)
        return Offset.Zero
    }
}
