/*
 * Chooses between Material 3's dismissible and modal drawer sheets at composition time. Both get
 * one shared set of styling arguments, renamed to the drawer-prefixed parameters that each sheet
 * takes.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DismissibleDrawerSheet
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Draws a dismissible drawer sheet for kind 0 and a modal drawer sheet otherwise.
 */
class DrawerSheetCall(
    private val kind: Int,
    private val drawerState: DrawerState,
    private val modifier: Modifier,
    private val shape: Shape,
    private val containerColor: Color,
    private val contentColor: Color,
    private val elevation: Dp,
    private val windowInsets: WindowInsets,
    private val content: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Only 0 selects the dismissible sheet. Every other value, including negatives, falls
        // through to the modal one, so kind 1 and kind 7 draw the same sheet.
        when (kind) {
            // The same drawerState instance is passed to whichever sheet is drawn, so it reflects
            // the open or closed state of that sheet.
            0 -> DismissibleDrawerSheet(
                drawerState = drawerState,
                modifier = modifier,
                drawerShape = shape,
                drawerContainerColor = containerColor,
                drawerContentColor = contentColor,
                drawerTonalElevation = elevation,
                windowInsets = windowInsets,
                content = content,
            )
            else -> ModalDrawerSheet(
                drawerState = drawerState,
                modifier = modifier,
                drawerShape = shape,
                drawerContainerColor = containerColor,
                drawerContentColor = contentColor,
                drawerTonalElevation = elevation,
                windowInsets = windowInsets,
                content = content,
            )
        }
    }
}
