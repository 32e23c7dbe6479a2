/*
 * Turns a key function of index and item into an index-only function by first looking up the item
 * in items.
 */
package com.pelrafen.an4.ui.camera.views

class IndexedKeyLambda(
    private val key: (Int, String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
