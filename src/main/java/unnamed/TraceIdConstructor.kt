/*
 * Function object that wraps a string in a TraceId; instance is one shared copy.
 */
package unnamed

import org.http4k.filter.TraceId

class TraceIdConstructor : Function1<String, TraceId> {
    override fun invoke(p1: String): TraceId = TraceId(p1)

    companion object {
        val instance = TraceIdConstructor()
    }
}
