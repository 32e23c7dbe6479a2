package com.pelrafen.an4.ui.utils.events

import com.pelrafen.an4.utils.FilterInterval

// Items carry no content type; the item is still looked up.
class FilterTimeIntervalItems2(
    val items: List<FilterInterval>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // The lookup still throws on an out-of-range index; its value is discarded.
        items.get(p1)
        return null
    }
}
