/*
 * Draws a dial into a DrawScope: a track circle, a hub at the center, a handle drawn as a line and
 * a circle, and up to two rings of twelve labels. The handle's line end and circle come from
 * offsetState. The class is itself a draw lambda, and it reads offsetState, enabledState and
 * labelState on every invoke, so a state change shows on the next draw. Each label is drawn by
 * ClockFaceContent.drawClockText.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

class DialDrawer(
  val trackColor: Color,
  val trackRadius: Float,
  val centerOffset: Offset,
  val handleColor: Color,
  val handleRadius: Float,
  val offsetState: MutableState<HandleLayoutInfo>,
  val handleSize: Float,
  val enabledState: MutableState<Boolean>,
  val tickAlpha: Float,
  val tickCount: Int,
  val tickStart: Float,
  val tickEnd: Float,
  val secondaryTickCount: Int,
  val secondaryStart: Float,
  val secondaryEnd: Float,
  val labelFormatter: (Int) -> Unit,
  val labelState: MutableState<Int>,
  val labelWidth:Int,
  val labelHeight: Int,
  val labelFunction: (Int) -> Any
) :(DrawScope) -> Unit{
  override fun invoke(scope: DrawScope) = with(scope) {
    drawCircle(trackColor, trackRadius, centerOffset)
    drawCircle(handleColor, handleRadius, centerOffset)
    drawLine(
      color = handleColor,
      strokeWidth = handleSize,
      start = centerOffset,
      end = centerOffset + offsetState.value.handleAnchor,
      alpha = .8f
    )
    drawCircle(
      handleColor,
      offsetState.value.handleRadius,
      centerOffset + offsetState.value.handleCenter,
      alpha = .7f
    )
    // When disabled, a white circle covers the handle center, and its radius comes from tickAlpha.
    if (!enabledState.value)
      drawCircle(
        color = Color.White,
        radius = tickAlpha,
        center = centerOffset + offsetState.value.handleCenter,
        alpha = .8f
      )

    drawIntoCanvas { canvas ->
      // Twelve positions, 30 degrees apart
      for (i in 0 until 12) {
        // The constant is π/6 (30°), so i = 0 gives -450°, the same direction as -90°, and each
        // later i turns 30° further.
        val angle = (i - 15) * 0.5235987755982988
        // Spreads the twelve positions over tickCount with integer division: with tickCount 60, i
        // = 3 gives 15, and with tickCount 24, i = 5 gives 120 / 12 = 10.
        val labelIndex = i * tickCount / 12

        ClockFaceContent.drawClockText(
          labelFormat = labelFormatter,
          layoutResult = labelState,
          labelText = labelFunction,
          labelWidth =labelWidth,
          labelHeight =labelHeight,
          center = centerOffset,
          canvas = canvas,
          position =labelIndex,
          start = tickStart,
          radius = tickEnd,
          angle = angle,
          alpha = 255
        )
        // The second ring is drawn only when secondaryTickCount is positive. It uses its own start
        // and radius, and alpha 204 instead of 255, so it is dimmer.
        if (secondaryTickCount > 0) {
          ClockFaceContent.drawClockText(

            labelFormat = labelFormatter,
            layoutResult = labelState,
            labelText = labelFunction,
            labelWidth =labelWidth,
            labelHeight =labelHeight,
            center = centerOffset,
            canvas = canvas,
            position = i.secondaryIndex(
              secondaryTickCount,
              12,
              tickCount
            ),
            start = secondaryStart,
            radius = secondaryEnd,
            angle = angle,
            alpha = 204
          )
        }
      }
    }
  }
}
