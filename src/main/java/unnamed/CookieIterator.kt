/*
 * Iterates either a SetCookieCache, unwrapping each IdentifiableCookie to its cookie, or an array,
 * returning its items unchanged.
 */
package unnamed

import com.pelrafen.an3.api.util.persistentcookiejar.cache.IdentifiableCookie
import com.pelrafen.an3.api.util.persistentcookiejar.cache.SetCookieCache

class CookieIterator private constructor(
    private val fromCache: Boolean,
    private val delegate: Iterator<*>
) : MutableIterator<Any?> {

    constructor(cache: SetCookieCache) : this(true, cache.cookies.iterator())
    constructor(array: Array<out Any?>) : this(false, array.iterator())

    override fun hasNext(): Boolean {
        return delegate.hasNext()
    }

    override fun next(): Any? {
        return when {
            // The cast fails on any element that is not an IdentifiableCookie, and !! throws if
            // its cookie is null.
            fromCache -> (delegate.next() as IdentifiableCookie).cookie!!
            else -> delegate.next()
        }
    }

    override fun remove() {
        when {
            // Removing from the cache goes through the underlying iterator, which must be mutable;
            // array iteration always throws here.
            fromCache -> (delegate as MutableIterator<*>).remove()
            else -> throw UnsupportedOperationException()
        }
    }
}
