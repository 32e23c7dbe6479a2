/*
 * Ignores two numeric arguments; a non-Number argument, null included, makes the cast throw.
 */
package unnamed

object NoOpFloatPairAction : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        (p1 as Number).toFloat()
        (p2 as Number).toFloat()
    }
}
