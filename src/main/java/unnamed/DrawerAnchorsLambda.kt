/*
 * Provides the drawer's two drag anchors: Closed at the given offset and Open at zero.
 */
package unnamed

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.internal.DraggableAnchorsConfig

internal class DrawerAnchorsLambda(private val closedOffset : Float) :
    (DraggableAnchorsConfig<DrawerValue>) -> Unit {

    override operator fun invoke(config : DraggableAnchorsConfig<DrawerValue>) {
        // Dragging or settling the drawer moves between these two positions only.
        config.at(DrawerValue.Closed, closedOffset)
        config.at(DrawerValue.Open, 0f)
    }
}
