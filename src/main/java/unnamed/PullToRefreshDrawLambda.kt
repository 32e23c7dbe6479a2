/*
 * Draws the pull-to-refresh indicator. Arrow values are derived from the current offset, and the
 * canvas is rotated about its center by their rotation. The circular indicator and the arrow are
 * then drawn into one square around the center, using the progress value.
 */
package unnamed

import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class PullToRefreshDrawLambda(
	val offset: () -> Float,
  	val progress: State<Float>,
  	val color: Color,
  	val arrowFromBottom: Path
) : Function1<DrawScope, Unit> {
  	public override fun invoke(drawScope: DrawScope) {
    	val arrowValues: ArrowValues = PullToRefreshKt.`_access$ArrowValues`(offset())
    	val invoke = progress.value
    	val rotation = arrowValues.rotation
    	val center = drawScope.center
    	val drawTransform = drawScope.drawContext
    	val size = drawTransform.size
    	// The save pairs with restoreTransform in finally, so the rotation is undone even if
    	// drawing throws.
    	drawTransform.canvas.save()
    	try {
      		drawTransform.transform.rotate(rotation, center)
      		val indicatorRadiusPx = with(drawScope) { PullToRefreshKt.b.toPx() }
      		// The radius is half of a in px plus b in px: 4 px and 10 px give 12, so the bounds
      		// below are a 24 px square around the center.
      		val arrowRadius = with(drawScope) { PullToRefreshKt.a.toPx() } / 2.0f + indicatorRadiusPx

      		val arrowBounds = Rect(drawScope.size.center, arrowRadius)
      		PullToRefreshKt.`_access$drawCircularIndicator_KzyDr3Q`(drawScope, color, invoke, arrowValues, arrowBounds, PullToRefreshKt.a)
      		PullToRefreshKt.`_access$drawArrow_uDrxG_w`(drawScope, arrowFromBottom, arrowBounds, color, invoke, arrowValues, PullToRefreshKt.a)
    	} finally {
      		DrawScopeHelpers.restoreTransform(drawTransform, size)
    	}
  	}
}
