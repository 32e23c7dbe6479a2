/*
 * A Number-to-Int function that always returns 0, shared as one companion instance.
 */
package unnamed

class ReturnZeroLambda2 : (Number) -> Int {
    override fun invoke(p1: Number): Int = 0

    companion object {
        val instance = ReturnZeroLambda2()
    }
}
