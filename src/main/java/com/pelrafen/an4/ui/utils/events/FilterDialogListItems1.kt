package com.pelrafen.an4.ui.utils.events

// Builds the key of the item at the given index.
class FilterDialogListItems1<T>(
    val itemContent: (Int, T) -> Any,
    val items: List<T>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        // An index outside items throws here before itemContent is ever called.
        return itemContent(p1, items.get(p1))
    }
}
