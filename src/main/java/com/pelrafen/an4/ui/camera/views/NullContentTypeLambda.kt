/*
 * Content-type function that returns null for every index, after reading items at that index.
 */
package com.pelrafen.an4.ui.camera.views

class NullContentTypeLambda(
    private val items: List<String>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
