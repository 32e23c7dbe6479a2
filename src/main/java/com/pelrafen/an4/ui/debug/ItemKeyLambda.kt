/*
 * Reads the key at the index, which throws when out of range, then returns null.
 */
package com.pelrafen.an4.ui.debug

private class ItemKeyLambda(
    private val keys: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        keys[index]
        return null
    }
}
