/*
 * Maps a UI interaction to tooltip visibility. Press, drag start and hover enter show the tooltip
 * with user-input priority; release, drag stop and hover exit dismiss it.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

@OptIn(ExperimentalMaterial3Api::class)
suspend inline fun TooltipState.handleInteraction(interaction: Interaction) {
    // Any other interaction, such as a press cancel, returns without touching the tooltip.
    when (interaction) {
        is PressInteraction.Press,
        is DragInteraction.Start,
        is HoverInteraction.Enter -> show(MutatePriority.UserInput)
        is PressInteraction.Release,
        is DragInteraction.Stop,
        is HoverInteraction.Exit -> dismiss()
        else -> return
    }
}
