/*
 * Produces an iterator over the short array, where kind 0 yields signed Short values and any other
 * kind views the same data as UShort.
 */
package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
class UShortArrayIteratorFactory(
    private val array: ShortArray,
    private val kind: Int
) : () -> Iterator<*> {
    override operator fun invoke(): Iterator<*> {
        return when (kind) {
            0 -> array.iterator()
            else -> array.asUShortArray().iterator()
        }
    }
}
