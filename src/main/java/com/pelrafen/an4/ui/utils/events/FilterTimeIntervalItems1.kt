package com.pelrafen.an4.ui.utils.events

import com.pelrafen.an4.utils.FilterInterval

// Builds the key of the item at the given index.
class FilterTimeIntervalItems1(
    val itemContent: (Int, FilterInterval) -> Any,
    val items: List<FilterInterval>,
) : (Int) -> Any {
    /**
     * An index outside items throws here before itemContent is ever called.
     */
    override fun invoke(p1: Int): Any {
        return itemContent(p1, items.get(p1))
    }
}
