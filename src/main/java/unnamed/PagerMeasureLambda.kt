/*
 * Per-index measure callback for a pager's lazy layout: each call measures the page at the given
 * index with the captured constraints, page size, orientation, alignments, reverse flag and page
 * count, and returns the measured page untyped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerMeasureKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

// Measures the page at the given index.
class PagerMeasureLambda(
    val measureScope: LazyLayoutMeasureScope,
    val constraints: Long,
    val itemProvider: PagerLazyLayoutItemProvider,
    val pageSize: Long,
    val orientation: Orientation,
    val horizontalAlignment: Alignment.Horizontal,
    val verticalAlignment: Alignment.Vertical,
    val reverseLayout: Boolean,
    val pageCount: Int,
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // Read from the measure scope on every call rather than captured, so each page uses the
        // scope's current layout direction.
        val layoutDirection: LayoutDirection = measureScope.layoutDirection

        // The result is returned as Any, so callers cast it.
        return PagerMeasureKt.`_access$getAndMeasure_SGf7dI0`(
            measureScope,
            index,
            constraints,
            itemProvider,
            pageSize,
            orientation,
            horizontalAlignment,
            verticalAlignment,
            layoutDirection,
            reverseLayout,
            pageCount,
        )
    }
}
