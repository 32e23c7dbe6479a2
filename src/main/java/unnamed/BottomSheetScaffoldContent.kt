/*
 * Composable content that renders a Material 3 standard bottom sheet from values captured at
 * construction, taking the sheet state from the given scaffold state. Each invocation forwards
 * every stored setting unchanged, so changing the sheet's look means building a new instance.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.StandardBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

class BottomSheetScaffoldContent(
    private val scaffoldState: BottomSheetScaffoldState,
    private val sheetPeekHeight: Float,
    private val sheetMaxHeight: Float,
    private val sheetSwipeEnabled: Boolean,
    private val sheetShape: Shape,
    private val sheetContainerColor: Color,
    private val sheetContentColor: Color,
    private val sheetTonalElevation: Float,
    private val sheetShadowElevation: Float,
    private val sheetHeader: @Composable () -> Unit,
    private val sheetContent: @Composable ColumnScope.() -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // bottomSheetState is read on each composition, so the sheet follows the scaffold's
        // current state object.
        StandardBottomSheet(
            state = scaffoldState.bottomSheetState,
            sheetPeekHeight = sheetPeekHeight,
            sheetMaxHeight = sheetMaxHeight,
            sheetSwipeEnabled = sheetSwipeEnabled,
            shape = sheetShape,
            containerColor = sheetContainerColor,
            contentColor = sheetContentColor,
            tonalElevation = sheetTonalElevation,
            shadowElevation = sheetShadowElevation,
            header = sheetHeader,
            content = sheetContent
        )
    }
}
