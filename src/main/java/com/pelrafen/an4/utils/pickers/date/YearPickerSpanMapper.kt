/*
 * Turns a span provider that takes an index and its item into a span function that takes only an
 * index.
 */
package com.pelrafen.an4.utils.pickers.date

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

@Suppress("FunctionName")
internal fun YearPickerSpanMapper(
    spanProvider: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    items: List<Any?>
): (LazyGridItemSpanScope, Int) -> GridItemSpan {
    // An index outside items throws before spanProvider runs.
    fun span(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = spanProvider(scope, index, items[index])
    return ::span
}
