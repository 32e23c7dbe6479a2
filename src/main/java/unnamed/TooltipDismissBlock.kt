/*
 * Dismisses the tooltip whenever called with false; a true value does nothing.
 */
package unnamed

import androidx.compose.material3.TooltipState

class TooltipDismissBlock(
    private val tooltipState: TooltipState
) {
    suspend operator fun invoke(visible: Boolean) {
        if (!visible) {
            tooltipState.dismiss()
        }
    }
}
