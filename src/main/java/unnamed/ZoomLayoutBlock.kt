/*
 * Fits one child inside the parent and lets it be panned. The child is measured with up to five
 * times the parent's maximum size. A fit scale and the scaled size are then written to shared
 * state, and the child is placed centered, shifted by the current pan offset.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.min
import kotlin.math.roundToInt

class ZoomLayoutBlock(
  val measurables: List<Measurable>,
  val constraints: Constraints,
  val scaleState: MutableFloatState,
  val contentSize: MutableState<Size>,
  val offsetFlow: State<Offset>
):(Placeable.PlacementScope) -> Unit{
  override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
    // Only the first measurable is used. Zero minimums let the child be smaller than the parent.
    val placeable = measurables.first().measure(
      constraints.copy(
        minWidth = 0,
        maxWidth = constraints.maxWidth * 5,
        minHeight = 0,
        maxHeight = constraints.maxHeight * 5
      )
    )
    // The smaller ratio makes the content fit on both axes: with bounds 400×300 and a child of
    // 800×400, min(0.5, 0.75) gives 0.5.
    scaleState.floatValue = min(
      constraints.maxWidth / placeable.width.toFloat(),
      constraints.maxHeight / placeable.height.toFloat()
    )
    contentSize.value = Size(
      placeable.width * scaleState.floatValue, placeable.height * scaleState.floatValue
    )
    // The pan offset is added after centering and rounded to the nearest pixel.
    placeable.place(
      x = (centerOffsetX(constraints.maxWidth, 2, placeable) + offsetFlow.value.x).roundToInt(),
      y = (centerOffsetY(constraints.maxHeight, 2, placeable) + offsetFlow.value.y).roundToInt()
    )
  }
}
