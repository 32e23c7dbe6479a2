/*
 * Holds every argument of a Material 3 alert dialog as fields and, when invoked in composition,
 * forwards each one unchanged to AlertDialog, so a complete dialog can be described by one object
 * and drawn later.
 */
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

/**
 * The dismiss button, icon, title and text slots may be null, and AlertDialog then leaves that
 * slot out.
 */
class AlertDialogContent(
    val onDismissRequest: () -> Unit,
    val confirmButton: @Composable () -> Unit,
    val modifier: Modifier,
    val dismissButton: (@Composable () -> Unit)?,
    val icon: (@Composable () -> Unit)?,
    val title: (@Composable () -> Unit)?,
    val text: (@Composable () -> Unit)?,
    val shape: Shape,
    val containerColor: Color,
    val iconContentColor: Color,
    val titleContentColor: Color,
    val textContentColor: Color,
    val tonalElevation: Dp,
    val properties: DialogProperties,
) {
    /**
     * Must be called from a composable context; each recomposition rebuilds the dialog from the
     * current field values.
     */
    @Composable
    operator fun invoke() {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton,
            modifier = modifier,
            dismissButton = dismissButton,
            icon = icon,
            title = title,
            text = text,
            shape = shape,
            containerColor = containerColor,
            iconContentColor = iconContentColor,
            titleContentColor = titleContentColor,
            textContentColor = textContentColor,
            tonalElevation = tonalElevation,
            properties = properties,
        )
    }
}
