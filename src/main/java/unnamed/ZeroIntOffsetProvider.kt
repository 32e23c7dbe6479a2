/*
 * Singleton function object that supplies a zero offset.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset

/**
 * Supplies [IntOffset.Zero].
 */
object ZeroIntOffsetProvider : () -> IntOffset {
    /**
     * Always returns IntOffset.Zero, with x and y both 0.
     */
    override fun invoke(): IntOffset = IntOffset.Zero
}
