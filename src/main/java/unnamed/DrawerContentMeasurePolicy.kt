/*
 * Measures drawer content by measuring each child with its minimum size dropped. The layout takes
 * the widest child's width and the tallest child's height. Placement is left to
 * DrawerPlacementBlock, which gets the drawer state, that width, the placeables and both state
 * holders. Every intrinsic query goes to IntrinsicMeasureDelegate2 with this policy.
 */
package unnamed

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class DrawerContentMeasurePolicy(
	val drawerState: DrawerState,
	val selectedValue: MutableState<*>,
	val currentHintTime: MutableFloatState
) : MeasurePolicy {

	override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
		// Children are measured without the incoming minimum size
		val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
		val placeables = ArrayList<Placeable>(measurables.size)

		var i = 0
		val size = measurables.size
		while (i < size) {
			// The helper is given the list to fill and returns the next index, so the loop ends
			// only if that returned index keeps growing until it reaches size.
			i = ArcPathBuilders.measureAndCollect(measurables[i], looseConstraints, placeables, i, 1)
		}
		var maxWidth: Int? = null
		// The widest child wins: widths 120, 300 and 200 give 300. With no children the width is
		// 0.
		if (!placeables.isEmpty()) {
			var widest = placeables[0].width
			var index = 1
			val lastIndex = placeables.lastIndex
			// With one child this loop is skipped and that child's width stands.
			if (index <= lastIndex) {
				while (true) {
					val candidate = placeables[index].width
					if (widest < candidate) {
						widest = candidate
					}
					if (index == lastIndex) {
						break
					}
					index++
				}
			}
			maxWidth = widest
		}
		val width = maxWidth ?: 0
		var maxHeight: Int? = null
		// Height is found apart from width, so children of 300×40 and 100×80 give a 300×80 layout.
		if (!placeables.isEmpty()) {
			var tallest = placeables[0].height
			var index = 1
			val lastIndex = placeables.lastIndex
			if (index <= lastIndex) {
				while (true) {
					val candidate = placeables[index].height
					if (tallest < candidate) {
						tallest = candidate
					}
					if (index == lastIndex) {
						break
					}
					index++
				}
			}
			maxHeight = tallest
		}
		val height = maxHeight ?: 0
		// Children are placed later, inside the placement block, not during measurement.
		return layout(
			width,
			height,
			placementBlock = DrawerPlacementBlock(drawerState, width, placeables, selectedValue, currentHintTime)
		)
	}

	override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
		return IntrinsicMeasureDelegate2.maxIntrinsicHeight(this@DrawerContentMeasurePolicy, this, measurables, width)
	}

	override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
		return IntrinsicMeasureDelegate2.maxIntrinsicWidth(this@DrawerContentMeasurePolicy, this, measurables, height)
	}

	override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int {
		return IntrinsicMeasureDelegate2.minIntrinsicHeight(this@DrawerContentMeasurePolicy, this, measurables, width)
	}

	override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int {
		return IntrinsicMeasureDelegate2.minIntrinsicWidth(this@DrawerContentMeasurePolicy, this, measurables, height)
	}
}
