/*
 * Places a leading icon, a trailing icon and a vertical column of label, text and supporting
 * placeables inside a measured width and height. Icons sit at the start and end edges and the
 * column starts right after the leading icon. In single-line mode every piece uses textTopOffset
 * as its top; otherwise icons and the column are each centered vertically.
 */
package unnamed

import androidx.compose.material3.internal.heightOrZero
import androidx.compose.material3.internal.widthOrZero
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable

class TextFieldPlacementLambda2(
    val leadingIcon: Placeable?,
    val trailingIcon: Placeable?,
    val horizontalPadding: Int,
    val singleLine: Boolean,
    val textTopOffset: Int,
    val textPlaceable: Placeable?,
    val labelPlaceable: Placeable?,
    val supportingPlaceable: Placeable?,
    val totalHeight: Int,
    val totalWidth: Int,
    val endPadding: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // place leading icon at start
        leadingIcon?.let {
            val yPos = if (singleLine) {
                textTopOffset
            } else {
                // Centering gives (totalHeight minus height) / 2 rounded, e.g. a 24 px icon in 56
                // px sits at 16.
                Alignment.CenterVertically.align(it.height, totalHeight)
            }
            with(placementScope) {
                it.placeRelative(horizontalPadding, yPos)
            }
        }
        // place trailing icon at end
        trailingIcon?.let {
            with(placementScope) {
                // x is the right edge minus endPadding minus icon width, e.g. 300 - 12 - 24 = 264;
                // placeRelative mirrors this in right-to-left layouts.
                it.placeRelative(
                    totalWidth - endPadding - it.width,
                    if (singleLine) {
                        textTopOffset
                    } else {
                        Alignment.CenterVertically.align(it.height, totalHeight)
                    },
                )
            }
        }
        // A missing leading icon counts as zero width, e.g. 16 padding plus a 24 px icon puts the
        // column at x 40.
        val textPlaceableX = horizontalPadding + widthOrZero(leadingIcon)
        val textPlaceableY = if (singleLine) {
            textTopOffset
        } else {
            // Centers the column as one block, e.g. heights 16 + 20 + 12 = 48 in 56 gives top 4,
            // so text lands at 20 and supporting at 40.
            Alignment.CenterVertically.align(
                heightOrZero(labelPlaceable) + heightOrZero(textPlaceable) +
                    heightOrZero(supportingPlaceable),
                totalHeight,
            )
        }
        labelPlaceable?.let {
            with(placementScope) {
                it.placeRelative(textPlaceableX, textPlaceableY)
            }
        }
        textPlaceable?.let {
            with(placementScope) {
                it.placeRelative(
                    textPlaceableX,
                    textPlaceableY + heightOrZero(labelPlaceable),
                )
            }
        }
        supportingPlaceable?.let {
            with(placementScope) {
                it.placeRelative(
                    textPlaceableX,
                    textPlaceableY + heightOrZero(labelPlaceable) + heightOrZero(textPlaceable),
                )
            }
        }
    }
}
