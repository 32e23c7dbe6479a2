/*
 * Int mapping that ignores its input and always returns 0.
 */
package unnamed

object ReturnZeroLambda : (Int) -> Int {

    override fun invoke(value: Int): Int {
        return 0
    }
}
