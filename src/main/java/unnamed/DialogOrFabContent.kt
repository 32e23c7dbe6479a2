/*
 * Renders one of two Material composables from one set of stored fields. The click action, slots,
 * shape and colors map onto either call, while two untyped fields are cast to whatever the chosen
 * composable expects.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

// Kind 0 shows an AlertDialog with the stored arguments, any other kind an ExtendedFloatingActionButton.
private class DialogOrFabContent(
    private val kind: Int,
    private val primarySlot: @Composable () -> Unit,
    private val clickAction: () -> Unit,
    private val modifier: Modifier,
    private val secondarySlot: (@Composable () -> Unit)?,
    private val shape: Shape,
    private val containerColor: Color,
    private val contentColor: Color,
    private val interactionOrSlot: Any?,
    private val properties: Any?
) {
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            // Here clickAction becomes the dismiss handler, primarySlot the buttons and
            // secondarySlot the title. interactionOrSlot must be a nullable composable and
            // properties a DialogProperties, or the casts throw ClassCastException.
            AlertDialog(
                onDismissRequest = clickAction,
                buttons = primarySlot,
                modifier = modifier,
                title = secondarySlot,
                text = interactionOrSlot as (@Composable () -> Unit)?,
                shape = shape,
                backgroundColor = containerColor,
                contentColor = contentColor,
                properties = properties as DialogProperties
            )
        } else {
            // Here primarySlot is the text and secondarySlot the icon. The untyped fields must be
            // a MutableInteractionSource and a FloatingActionButtonElevation, and a null in either
            // fails the non-null cast.
            ExtendedFloatingActionButton(
                text = primarySlot,
                icon = secondarySlot,
                onClick = clickAction,
                modifier = modifier,
                interactionSource = interactionOrSlot as MutableInteractionSource,
                shape = shape,
                backgroundColor = containerColor,
                contentColor = contentColor,
                elevation = properties as FloatingActionButtonElevation
            )
        }
    }
}
