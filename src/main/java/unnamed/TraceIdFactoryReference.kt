/*
 * A function object that wraps each String in an http4k TraceId.
 */
package unnamed

import org.http4k.filter.TraceId

object TraceIdFactoryReference : (String) -> TraceId {
    override fun invoke(value: String): TraceId = TraceId(value)
}
