/*
 * Returns a key function that gives null for every item.
 */
package com.pelrafen.an4.utils.pickers.date

@Suppress("FunctionName")
internal fun CalendarItemKeyProvider(): (Any?) -> Any? {
    fun key(item: Any?): Any? = null
    return ::key
}
