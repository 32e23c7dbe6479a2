/*
 * Adapts a two-argument function into a Comparator: compare passes both values to it and converts
 * the returned Number to Int, so a non-Number result throws ClassCastException.
 */
package unnamed

import java.util.Comparator

@Suppress("UNCHECKED_CAST")
class ComparatorAdapter private constructor(
    val kind: Int,
    val function: Function2<Any?, Any?, Any?>,
) : Comparator<Any?> {

    constructor(function: ComposeLambdaDispatcher) : this(0, function as Function2<Any?, Any?, Any?>)

    constructor(function: Function2<Any?, Any?, Any?>) : this(1, function)

    override fun compare(p1: Any?, p2: Any?): Int {
        return when (kind) {
            0 -> (function.invoke(p1, p2) as Number).toInt()
            else -> (function.invoke(p1, p2) as Number).toInt()
        }
    }
}
