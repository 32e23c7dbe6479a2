/*
 * Turns an item mapper into a lookup by index: index i returns mapper(items[i]).
 */
package com.pelrafen.an4.utils.pickers.date

@Suppress("FunctionName")
internal fun CalendarItemContentMapper(mapper: (Any?) -> Any, items: List<Any?>): (Int) -> Any {
    fun content(index: Int): Any = mapper(items[index])
    return ::content
}
