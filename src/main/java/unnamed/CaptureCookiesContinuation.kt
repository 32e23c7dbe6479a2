/*
 * Holds the suspended state of captureHeaderCookies between resumptions: the fields keep its
 * working values and step label, and invokeSuspend re-enters that function with this object so it
 * continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.http.Url
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Resumes HttpCookies.captureHeaderCookies after it suspends. */
class CaptureCookiesContinuation(
	val owner: HttpCookies,
	completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
	var cookies: HttpCookies? = null
	var url: Url? = null
	var iterator: Iterator<*>? = null
	var result: Any? = null
	var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		// Sets the top bit while keeping the step number in the lower bits, marking this call as a
		// resumption.
		label = label or Int.MIN_VALUE
		@Suppress("UNCHECKED_CAST")
		return (owner::captureHeaderCookies as (Any?, Continuation<Any?>) -> Any?)(null, this)
	}
}
