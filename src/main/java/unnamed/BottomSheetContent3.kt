/*
 * Composable function object that draws a scaffold's bottom sheet, taking an Int called fab when
 * invoked. It first builds an optional nested-scroll modifier from the sheet's anchored-drag
 * state. It then hands the stored sheet state, shape, elevation, colors and content to the
 * scaffold's bottom-sheet helper, together with a remembered GuidelineConfigLambda.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material.BottomSheetScaffoldKt
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp

class BottomSheetContent3(
    private val sheetSwipeable: Boolean,
    private val sheetState: BottomSheetScaffoldState,
    private val peekHeight: Float,
    private val offsetThreshold: Float,
    private val sheetShape: Shape,
    private val sheetElevation: Float,
    private val containerColor: Color,
    private val contentColor: Color,
    private val sheetContent: @Composable ColumnScope.() -> Unit,
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(fab: Int) {
        // Only a swipeable sheet gets the nested-scroll connection; otherwise the plain Modifier
        // is used and nothing is attached.
        val swipeModifier = if (sheetSwipeable)
            Modifier
                .nestedScroll(
                    remember(sheetState.bottomSheetState.anchoredDraggableState) {
                        // The connection is remembered on the anchored-drag state, so it is
                        // rebuilt only when that state object changes, not on every recomposition.
                        BottomSheetScaffoldKt.`_access$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection`(
                            sheetState.bottomSheetState.anchoredDraggableState,
                            Orientation.Vertical
                        )
                    }
                )
        else Modifier
        // peekHeight is a raw Float wrapped as dp, so 56f gives the sheet a minimum height of
        // 56.dp. It also fills the full width.
        BottomSheetScaffoldKt.`_access$BottomSheet_0cLKjW4`(
            sheetState.bottomSheetState,
            sheetSwipeable,
            remember(fab, offsetThreshold) {
                // This is remembered on fab and offsetThreshold, so a new object is made only when
                // one of them changes.
                GuidelineConfigLambda(
                    offsetThreshold,
                    fab,
                    0
                )
            },
            sheetShape,
            sheetElevation,
            containerColor,
            contentColor,
            swipeModifier
                .fillMaxWidth()
                .requiredHeightIn(min = Dp(peekHeight)),
            sheetContent
        )
    }
}
