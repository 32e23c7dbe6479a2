/*
 * Multiplies l by r divided by l.proportionOf(m). For example, r = 2 with a proportion of 4 gives
 * half of l.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import com.fendetor.appyx.interactions.ui.math.proportionOf

internal class OffsetScaler(private val m: Offset) : (Offset, Number) -> Offset {
    override fun invoke(l: Offset, r: Number) = l * (r.toFloat() / l.proportionOf(m))
}
