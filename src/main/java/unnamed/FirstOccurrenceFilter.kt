/*
 * Predicate that rejects only the first element equal to value, so filtering [a, b, a] on a yields
 * [b, a]; the shared seen flag stays set afterwards.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FirstOccurrenceFilter(
    private val seen: Ref.BooleanRef,
    private val value: Any?
) : Function1<Any?, Boolean> {
    override fun invoke(it: Any?): Boolean {
        if (!seen.element && it == value) {
            seen.element = true
            return false
        }
        return true
    }
}
