/*
 * Applies transform to items[index] and returns its result, which may be null.
 */
package com.pelrafen.an4.ui.login

class CloudItemTypeMapper(
    private val transform: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        transform(items[index])

}
