/*
 * Passes every slot, shape, colour and elevation argument unchanged to AlertDialogContent and adds
 * no layout or state of its own.
 */
package unnamed

import androidx.compose.material3.AlertDialogContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Composable
internal fun RestartAlertDialogContent(
    buttons: @Composable () -> Unit,
    modifier: Modifier,
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    shape: Shape,
    containerColor: Color,
    tonalElevation: Dp,
    iconContentColor: Color,
    titleContentColor: Color,
    textContentColor: Color,
    buttonContentColor: Color,
) {
    // Arguments go by position, so their order must match AlertDialogContent's parameters; the
    // four Color values share one type, so a swap would still compile but colour the wrong part.
    AlertDialogContent(
        buttons,
        modifier,
        icon,
        title,
        text,
        shape,
        containerColor,
        tonalElevation,
        iconContentColor,
        titleContentColor,
        textContentColor,
        buttonContentColor
    )
}
