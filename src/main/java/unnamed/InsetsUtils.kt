/*
 * Adds component-wise arithmetic and copy helpers for accompanist Insets, each of which returns a
 * new instance through copy or ImmutableInsets.
 */
package unnamed

import com.google.accompanist.insets.ImmutableInsets
import com.google.accompanist.insets.Insets

internal object InsetsUtils {
    fun create(insets: Insets, left: Int, top: Int, right: Int, bottom: Int): Insets {
        return ImmutableInsets(left, top, right, bottom)
    }

    /**
     * Each side is subtracted separately and nothing is clamped, so (10,20,10,0) minus (4,0,4,0)
     * gives (6,20,6,0), while a larger right operand gives negative sides.
     */
    operator fun Insets.minus(insets: Insets) = copy(
        left - insets.left,
        top - insets.top,
        right - insets.right,
        bottom - insets.bottom
    )

    operator fun Insets.plus(insets: Insets) = copy(
        left + insets.left,
        top + insets.top,
        right + insets.right,
        bottom + insets.bottom
    )

    /**
     * Any side left unnamed keeps the receiver's current value.
     */
    inline fun Insets.copyWithDefaults(
        left: Int = this.left,
        top: Int = this.top,
        right: Int = this.right,
        bottom: Int = this.bottom
    ) = copy(left, top, right, bottom)
}
