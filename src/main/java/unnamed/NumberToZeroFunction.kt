/*
 * Maps any Number to 0, and the toInt result is discarded.
 */
package unnamed

public object NumberToZeroFunction : Function1<Number, Int> {
    override operator fun invoke(p0: Number): Int {
        p0.toInt()
        return 0
    }
}
