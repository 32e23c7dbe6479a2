/*
 * Binds an index and its item together: index i calls itemContent(i, items[i]).
 */
package com.pelrafen.an4.utils.pickers.date

@Suppress("FunctionName")
internal fun YearPickerIndexedItemMapper(itemContent: (Int, Any?) -> Any, items: List<Any?>): (Int) -> Any {
    fun block(index: Int): Any = itemContent(index, items[index])
    return ::block
}
