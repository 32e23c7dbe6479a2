/*
 * Places a navigation bar item's parts in the order indicator, badge, icon, label, each at its
 * given y shifted by offsetY; only the indicator's x is computed here.
 */
package unnamed

import androidx.compose.material3.NavigationBarKt
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

/** Places the indicator, badge, icon and label of a navigation bar item. */
class NavBarPlacementLambda(
	val indicator: Placeable?,
	val showBadge: Boolean,
	val badgeOffset: Float,
	val badge: Placeable,
	val badgeX: Int,
	val badgeY: Float,
	val offsetY: Float,
	val icon: Placeable,
	val iconX: Int,
	val iconY: Float,
	val label: Placeable,
	val labelX: Int,
	val labelY: Float,
	val width: Int,
	val scope: MeasureScope,
) : (Placeable.PlacementScope) -> Unit {
	override fun invoke(p1: Placeable.PlacementScope) {
		val currentIndicator = this.indicator
		val iconTop = this.iconY
		val offset = this.offsetY
		val containerWidth = this.width
		if (currentIndicator != null) {
			val freeWidth = containerWidth - currentIndicator.width
			// Integer division centres the indicator: width 100 and indicator 64 give x 18, and
			// with an odd gap the extra pixel stays on the right.
			val indicatorX = freeWidth / 2
			val indicatorVerticalPadding = NavigationBarKt.getIndicatorVerticalPadding()
			val paddingPx = scope.`roundToPx-0680j_4`(indicatorVerticalPadding)
			// The indicator starts the vertical padding above the icon top; iconY 20, padding 4 px
			// and offset 0 give y 16.
			val indicatorY = (iconTop - paddingPx + offset).roundToInt()
			p1.placeRelative(currentIndicator, indicatorX, indicatorY);
		}
		// The badge is placed when shown, and also while badgeOffset is nonzero.
		if (this.showBadge || this.badgeOffset != 0f) {
			val currentBadge = this.badge;
			val badgeTop = (this.badgeY + offset).roundToInt();
			p1.placeRelative(currentBadge, this.badgeX, badgeTop);
		}
		val icon = this.icon;
		val iconTopPx = (iconTop + offset).roundToInt();
		p1.placeRelative(icon, this.iconX, iconTopPx);
		val label = this.label;
		val labelTop = (this.labelY + offset).roundToInt();
		p1.placeRelative(label, this.labelX, labelTop);
		return
	}
}
