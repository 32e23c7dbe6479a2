/*
 * Returns null for every item, whatever the item is.
 */
package com.pelrafen.an4.ui.login

object CloudItemKeyDefault : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
