/*
 * Property reference to SamplingDecision.value; get casts its receiver, so any other type throws
 * ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl
import org.http4k.filter.SamplingDecision

internal object SamplingDecisionValueProperty : PropertyReference1Impl(
    SamplingDecision::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any): Any = (receiver as SamplingDecision).value
}
