/*
 * Fills inspector info for a padding modifier, with the name and property keys chosen by i.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

class PaddingInspectorLambda(
    private val start: Dp,
    private val top: Dp,
    private val end: Dp,
    private val bottom: Dp,
    private val i: Int
) : Function1<InspectorInfo, Unit> {
    override fun invoke(p1: InspectorInfo) {
        // i of 0 gives "absolutePadding" with left and right keys. Any other value, for example 1,
        // gives "padding" with start and end keys.
        if (i == 0) {
            p1.name = "absolutePadding"
            p1.properties.also {
                it["left"] = start
                it["top"] = top
                it["right"] = end
                it["bottom"] = bottom
            }
        } else {
            p1.name = "padding"
            p1.properties.also {
                it["start"] = start
                it["top"] = top
                it["end"] = end
                it["bottom"] = bottom
            }
        }
    }
}
