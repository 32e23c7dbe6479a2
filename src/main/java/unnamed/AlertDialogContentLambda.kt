/*
 * Builds an alert dialog's body as one composable: the optional title and text slots go to
 * AlertDialogBaselineLayout, and the buttons are composed below them in the same column.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialogBaselineLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Dialog content: title and text laid out by AlertDialogBaselineLayout, followed by the buttons,
// in a top-aligned, start-aligned column.
class AlertDialogContentLambda(
    private val title: (@Composable () -> Unit)?,
    private val text: (@Composable () -> Unit)?,
    private val buttons: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start
        ) {
            // A null title or text stays null, so the layout gets no slot for it; a present one is
            // wrapped in DialogSlotLambda with kind 1 or 3.
            AlertDialogBaselineLayout(
                title?.let { slot -> @Composable { DialogSlotLambda(1, slot).invoke(currentComposer, 0) } },
                text?.let { slot -> @Composable { DialogSlotLambda(3, slot).invoke(currentComposer, 0) } }
            )
            buttons()
        }
    }
}
