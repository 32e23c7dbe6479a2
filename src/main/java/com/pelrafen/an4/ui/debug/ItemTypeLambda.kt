/*
 * Wraps a function of index and item as a function of the index alone, by reading the item from
 * the list.
 */
package com.pelrafen.an4.ui.debug

internal class ItemTypeLambda(
    private val itemContent: (index: Int, item: Any?) -> Any?, private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return itemContent(index, item)
    }
}
