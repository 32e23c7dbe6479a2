/*
 * Places a badge over the top-right corner of already measured content, then shifts it so it stays
 * inside a container. The container's anchor and size come from shared float states that are read
 * only at placement time. Content is placed at the origin first, and badge coordinates are taken
 * relative to it.
 */
package unnamed

import androidx.compose.material3.BadgeOffset
import androidx.compose.material3.BadgeWithContentHorizontalOffset
import androidx.compose.material3.BadgeWithContentVerticalOffset
import androidx.compose.material3.tokens.BadgeTokens
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class BadgePlacementLambda(
    private val badge: Placeable,
    private val measureScope: MeasureScope,
    private val content: Placeable,
    private val anchorTop: MutableFloatState,
    private val anchorLeft: MutableFloatState,
    private val containerWidth: MutableFloatState,
    private val containerHeight: MutableFloatState,
) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) {
    // A badge wider than the token size is treated as carrying text, which selects the offsets
    // used for badges with content.
    val hasText = badge.width > with(measureScope) { BadgeTokens.size.roundToPx() }
    val horizontalOffset = if (hasText) {
      BadgeWithContentHorizontalOffset
    } else {
      BadgeOffset
    }
    val verticalOffset = if (hasText) {
      BadgeWithContentVerticalOffset
    } else {
      BadgeOffset
    }

    with(scope) { content.placeRelative(0, 0) }
    val badgeX = content.width - with(measureScope) { horizontalOffset.roundToPx() }
    // The badge's bottom edge lands verticalOffset pixels below the content top; for example,
    // height 16 and offset 6 give y = -10.
    val badgeY = -badge.height + with(measureScope) { verticalOffset.roundToPx() }

    val badgeRight = anchorLeft.floatValue + badgeX + badge.width
    val badgeTop = anchorTop.floatValue + badgeY
    val diffX = containerWidth.floatValue - badgeRight
    val diffY = badgeTop - containerHeight.floatValue

    // Shift the badge back inside the container when it would overflow it
    val x = if (diffX < 0) {
      // A negative diffX is the overshoot past the container's right edge; for example, width 100
      // and badgeRight 108 give diffX = -8, so x moves 8 pixels left.
      badgeX + diffX.roundToInt()
    } else {
      badgeX
    }

    // Subtracting a negative diffY moves the badge down by that amount.
    val y = if (diffY < 0) {
      badgeY - diffY.roundToInt()
    } else {
      badgeY
    }

    with(scope) { badge.placeRelative(x, y) }
  }
}
