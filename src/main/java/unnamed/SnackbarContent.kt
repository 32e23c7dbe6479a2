/*
 * Renders one Material Snackbar for the given SnackbarData, passing each styling argument through
 * unchanged. It adds no state or defaults, so callers supply all eight values.
 */
package unnamed

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Shows a Material [Snackbar] for [data] with the given styling.
 */
@Composable
fun SnackbarContent(
    data: SnackbarData,
    modifier: Modifier,
    actionOnNewLine: Boolean,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    actionColor: Color,
    elevation: Dp,
) {
    // The arguments are named, so their order here can differ from the parameter list without
    // effect.
    Snackbar(
        snackbarData = data,
        modifier = modifier,
        contentColor = contentColor,
        actionColor = actionColor,
        actionOnNewLine = actionOnNewLine,
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = elevation,
    )
}
