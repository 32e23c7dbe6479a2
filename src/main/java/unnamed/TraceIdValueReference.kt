/*
 * Exposes an unbound property reference to TraceId's value, usable as a getter function.
 */
package unnamed

import org.http4k.filter.TraceId

@Suppress("unused")
object TraceIdValueReference {
    val instance = TraceId::value
}
