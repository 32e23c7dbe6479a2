/*
 * Turns a span provider that takes the index and the item into the form a lazy grid takes, which
 * is the index alone, by looking up the item.
 */
package com.pelrafen.an4.ui.debug

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ItemSpanLambda(
    private val spanProvider: LazyGridItemSpanScope.(index: Int, item: Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // An index outside the list throws here before the provider runs.
        val item = items[index]
        return spanProvider(scope, index, item)
    }
}
