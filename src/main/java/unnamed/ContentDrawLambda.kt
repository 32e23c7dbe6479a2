@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

// Runs the block on the cache scope's content draw scope, redirected to the target scope's canvas.
internal inline fun ContentDrawLambda(
    scope: CacheDrawScope,
    density: Density,
    layoutDirection: LayoutDirection,
    size: IntSize,
    noinline block: DrawScope.() -> Unit
): (DrawScope) -> Unit = {
    scope.contentDrawScope!!.draw(
        density,
        layoutDirection,
        it.drawContext.canvas,
        Size(size.width.toFloat(), size.height.toFloat()),
        block = block
    )
}
