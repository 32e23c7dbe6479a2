/*
 * Measures a scaffold whose four content slots come in a fixed order: bottom bar, body, sheets and
 * snackbar. Sheets, bottom bar and snackbar are measured without minimum sizes. The body's maximum
 * height is also reduced by the tallest bottom bar. The layout takes the full maximum width and
 * height. It then hands all placeables, both sizes, the sheet state and the sheet height provider
 * to a placement block that positions them.
 */
package unnamed

import androidx.compose.material3.SheetState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

class SheetMeasurePolicy(
    val sheetState: SheetState,
    val sheetHeightProvider: () -> Int,
) : MultiContentMeasurePolicy {

  override fun MeasureScope.measure(
      measurables: List<List<Measurable>>,
      constraints: Constraints,
  ): MeasureResult {
    val bottomBar = measurables[0]
    val body = measurables[1]
    val sheets = measurables[2]
    val snackbar = measurables[3]

    val layoutWidth = constraints.maxWidth
    val layoutHeight = constraints.maxHeight

    // With the minimums set to 0, children can be smaller than the layout, which itself fills the
    // maximum constraints.
    val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

    val placeables = sheets.map { it.measure(looseConstraints) }
    val bottomBarPlaceables = bottomBar.map { it.measure(looseConstraints) }

    // Height of the tallest bar placeable, null when there is none
    val bottomBarHeight: Int? = bottomBarPlaceables.maxOfOrNull { it.height }

    val nonNullBottomBarHeight = bottomBarHeight ?: 0
    // Without a bar, the body gets the whole height. For example, a height of 800 with a bar of 56
    // gives the body a maximum of 744.
    val contentMaxHeight = layoutHeight - nonNullBottomBarHeight

    val bodyConstraints = looseConstraints.copy(maxHeight = contentMaxHeight)
    val bodyPlaceables = body.map { it.measure(bodyConstraints) }
    val snackbarPlaceables = snackbar.map { it.measure(looseConstraints) }

    return layout(
        layoutWidth,
        layoutHeight,
        placementBlock =
            SheetScaffoldPlacement(
                placeables,
                layoutWidth,
                snackbarPlaceables,
                sheetState,
                sheetHeightProvider,
                layoutHeight,
                bodyPlaceables,
                bottomBarPlaceables,
                nonNullBottomBarHeight,
            ),
    )
  }
}
