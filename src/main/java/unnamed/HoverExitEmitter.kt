/*
 * Sends the one stored hover-exit interaction into a mutable interaction source, suspending while
 * emit runs.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

internal class HoverExitEmitter(
    private val interactionSource: MutableInteractionSource,
    private val exit: HoverInteraction.Exit
) {
    public suspend fun emit() {
        this.interactionSource.emit(this.exit)
    }
}
