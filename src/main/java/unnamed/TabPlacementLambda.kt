/*
 * Places a tab's text and icon after measurement. When both exist, they are laid out together
 * using the measured width, height and vertical offsets. Otherwise the one present placeable is
 * placed by height alone, and when neither exists nothing is placed.
 */
package unnamed

import androidx.compose.material.placeTextAndIcon
import androidx.compose.material.placeTextOrIcon
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class TabPlacementLambda(
    val textPlaceable: Placeable?,
    val iconPlaceable: Placeable?,
    val measureScope: MeasureScope,
    val width: Int,
    val height: Int,
    val textY: Int?,
    val iconY: Int?,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val icon = iconPlaceable
        val text = textPlaceable
        // Whenever both placeables are given, textY and iconY must be non-null, or the assertions
        // throw.
        if (text != null && icon != null) {
            scope.placeTextAndIcon(
                measureScope,
                text,
                icon,
                width,
                height,
                textY!!,
                iconY!!,
            )
        } else if (text != null) {
            scope.placeTextOrIcon(text, height)
        } else if (icon != null) {
            scope.placeTextOrIcon(icon, height)
        }
    }
}
