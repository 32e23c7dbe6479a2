/*
 * Subtracts each delta from the shared float accumulator and passes the new running total to the
 * callback.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatDecrementLambda(
    private val accumulator: Ref.FloatRef,
    private val callback: (Float) -> Unit
) : Function1<Number, Unit> {

    override fun invoke(delta: Number) {
        accumulator.element -= delta.toFloat()
        callback(accumulator.element)
    }
}
