/*
 * Places badge at the origin and content beside it, picking the gap by comparing the content width
 * with the badge diameter.
 */
package unnamed

import androidx.compose.material.BadgeHorizontalOffset
import androidx.compose.material.BadgeRadius
import androidx.compose.material.BadgeWithContentHorizontalOffset
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class BadgePlacementBlock(
    private val content: Placeable,
    private val scope: MeasureScope,
    private val badge: Placeable
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Example: if BadgeRadius rounds to 8 px, content wider than 16 px gets the with-content
        // offset.
        val hasContent = content.width > scope.run { BadgeRadius.roundToPx() } * 2
        val offset = if (hasContent) BadgeWithContentHorizontalOffset else BadgeHorizontalOffset

        placementScope.run {
            badge.placeRelative(0, 0)
        }
        // Content starts after the badge width plus that gap and is raised by half its own height.
        val x = scope.run { offset.roundToPx() } + badge.width
        val y = -content.height / 2
        placementScope.run {
            content.placeRelative(x, y)
        }
    }
}
