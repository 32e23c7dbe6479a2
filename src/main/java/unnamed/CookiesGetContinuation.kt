@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.http.Url
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [HttpCookies.get]; on resumption it stores the result and re-enters
 * `get` with itself.
 */
internal class CookiesGetContinuation(
    private val owner: HttpCookies,
    delegate: Continuation<Any?>?
) : ContinuationImpl(delegate) {
    /**
     * These fields hold the values that get needs when it runs again after a suspension.
     */
    @JvmField
    var cookieStore: HttpCookies? = null

    @JvmField
    var url: Url? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw result, which may be a failure, is kept for get to read when it runs again.
        this.result = result.value
        // The high bit marks this as a resumption. The lower bits keep the step index.
        label = label or Int.MIN_VALUE
        // Calls the suspend function directly with this continuation as its last argument.
        @Suppress("UNCHECKED_CAST")
        val lookup = HttpCookies::get as (HttpCookies, Url?, Continuation<Any?>) -> Any?
        return lookup(owner, null, this)
    }
}
