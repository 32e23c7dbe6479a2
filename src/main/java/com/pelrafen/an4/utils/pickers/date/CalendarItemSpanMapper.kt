/*
 * Turns a per-item span provider into a span function that takes an index, looking that index up
 * in items.
 */
package com.pelrafen.an4.utils.pickers.date

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

@Suppress("FunctionName")
internal fun CalendarItemSpanMapper(
    spanProvider: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    items: List<Any?>
): (LazyGridItemSpanScope, Int) -> GridItemSpan {
    // An index outside items throws before spanProvider runs.
    fun span(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = spanProvider(scope, items[index])
    return ::span
}
