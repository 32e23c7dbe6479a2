/*
 * Captures every argument of one DropdownMenuContent call, so the menu can be composed later just
 * by invoking this object. Nothing is computed here: invoke passes ten stored values through in
 * their declared order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Dp

/**
 * Restartable call of [DropdownMenuContent] with the captured arguments.
 */
class DropdownMenuLambda(
    val modifier: Modifier,
    val transitionState: MutableTransitionState<Boolean>,
    val originState: MutableState<TransformOrigin>,
    val scrollState: ScrollState,
    val shape: Shape,
    val packedColor: Color,
    val offsetX: Dp,
    val offsetY: Dp,
    val border: BorderStroke,
    val content: @Composable ColumnScope.() -> Unit,
    val flags: Int,
) {
    /**
     * As a composable, invoke may only be called during composition. It shows whatever the
     * captured transition, origin and scroll state objects hold at that moment, since it passes
     * those same objects.
     */
    @Composable
    operator fun invoke() {
        DropdownMenuContent(
            modifier,
            transitionState,
            originState,
            scrollState,
            shape,
            packedColor,
            offsetX,
            offsetY,
            border,
            content,
        )
    }
}
