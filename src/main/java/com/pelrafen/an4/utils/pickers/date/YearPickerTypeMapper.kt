/*
 * Gives a content-type function that returns null for each index.
 */
package com.pelrafen.an4.utils.pickers.date

@Suppress("FunctionName")
internal fun YearPickerTypeMapper(items: List<Any?>): (Int) -> Any? {
    fun nullType(index: Int): Any? {
        // The read makes an out-of-range index throw.
        items[index]
        return null
    }
    return ::nullType
}
