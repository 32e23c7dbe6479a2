/*
 * Stores every argument of a Material 3 bottom-sheet scaffold call and replays them when invoked,
 * so the call can be kept as an object and run later inside composition. The caller owns the
 * scaffold state, sheet look, optional drag handle and top bar, snackbar host and body content;
 * invoke passes them on unchanged. The body lambda receives the padding values the scaffold
 * computes.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Opt-in is required because BottomSheetScaffold and BottomSheetScaffoldState are marked
 * experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetScaffoldLambda(
    val sheetContent: @Composable ColumnScope.() -> Unit,
    val modifier: Modifier,
    val scaffoldState: BottomSheetScaffoldState,
    val sheetPeekHeight: Dp,
    val sheetMaxWidth: Dp,
    val sheetShape: Shape,
    val sheetContainerColor: Color,
    val sheetContentColor: Color,
    val sheetTonalElevation: Dp,
    val sheetShadowElevation: Dp,
    val sheetDragHandle: (@Composable () -> Unit)?,
    val sheetSwipeEnabled: Boolean,
    val topBar: (@Composable () -> Unit)?,
    val snackbarHost: @Composable (SnackbarHostState) -> Unit,
    val containerColor: Color,
    val contentColor: Color,
    val content: @Composable (PaddingValues) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so this list must follow BottomSheetScaffold's
        // parameter order; several neighbours share a type (the Dp sizes and elevations, the Color
        // pairs), so a misordering would compile and silently swap values.
        BottomSheetScaffold(sheetContent, modifier, scaffoldState, sheetPeekHeight, sheetMaxWidth, sheetShape, sheetContainerColor, sheetContentColor, sheetTonalElevation, sheetShadowElevation, sheetDragHandle, sheetSwipeEnabled, topBar, snackbarHost, containerColor, contentColor, content)
    }
}
