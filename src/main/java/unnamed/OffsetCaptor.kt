/*
 * Writes the packed Long of each received offset into a shared LongRef, so whoever holds that ref
 * can read the last offset afterwards.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class OffsetCaptor(private val target: Ref.LongRef, private val kind: Int) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) = when (kind) {
        0 -> {
            target.element = offset.packedValue
        }
        else -> {
            target.element = offset.packedValue
        }
    }
}
