/*
 * Intrinsic-size callback that ignores the measurable and the size argument and returns the
 * precomputed value at index, for any kind.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable

internal class IntrinsicValuesLambda(
    private val values: IntArray,
    private val kind: Int
) : Function3<IntrinsicMeasurable, Int, Int, Int> {

    /**
     * An index outside values throws ArrayIndexOutOfBoundsException.
     */
    override fun invoke(element: IntrinsicMeasurable, index: Int, list: Int): Int {
        when (kind) {
            0 -> {
                return values[index]
            }
            else -> {
                return values[index]
            }
        }
    }

}
