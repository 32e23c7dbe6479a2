/*
 * Acts as a three-argument lambda whose meaning depends on variant. Variant 0 reads its arguments
 * as a modifier and a composer and returns that modifier with a cached selection-handle draw
 * block. Other variants read them as a measure scope, a measurable and constraints, and return a
 * layout result. WorkDrawScopesKt carries the draw callback for variant 0 and an offset state for
 * the other variants.
 */
package unnamed

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Variant 0 builds the modifier that draws a selection handle;
 * any other variant measures a handle and places it with an offset.
 */
private class SelectionHandleLayout(
    private val WorkDrawScopesKt: Any?,
    private val isStart: Boolean,
    private val variant: Int
) : (Any?, Any?, Any?) -> Any? {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(any: Any?, any2: Any?, any3: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = any as Modifier
                val composer = any2 as Composer
                // The color is read through the composer, so the handle follows whichever
                // LocalTextSelectionColors is in scope.
                val handleColor = composer.consume(LocalTextSelectionColors).handleColor
                val block = WorkDrawScopesKt as () -> Unit
                // Non-short-circuit or makes every changed call run, so the composer records all
                // three inputs on each pass.
                val invalid = composer.changed(handleColor) or composer.changed(block) or composer.changed(isStart)
                // Reuse the remembered draw block unless one of its inputs changed
                var drawBlock = composer.rememberedValue()
                if (invalid || drawBlock === Composer.Empty) {
                    drawBlock = SelectionHandleDrawLambda(handleColor, block, isStart)
                    composer.updateRememberedValue(drawBlock)
                }
                return modifier.drawWithCache(drawBlock as CacheDrawScope.() -> DrawResult)
            }
            else -> {
                val measurable = any2 as Measurable
                // The handle is measured with the incoming constraints unchanged, and the layout
                // takes exactly its measured width and height.
                val placeable = measurable.measure(any3 as Constraints)
                val offsetX = WorkDrawScopesKt as MutableIntState
                return (any as MeasureScope).layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = OffsetPlacementLambda(offsetX, isStart, placeable)
                )
            }
        }
    }
}
