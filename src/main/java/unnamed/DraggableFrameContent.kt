/*
 * Picks which draggable editor to show for an animated content state: the plain frame for FRAME or
 * a tinted sixteen-cell grid for GRID. Both branches pass the same content callback, so whichever
 * editor is shown reports its bounds as a Rect to one place.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import com.pelrafen.an4.ui.utils.draggables.DraggableFrame
import com.pelrafen.an4.ui.utils.draggables.GridFrame

class DraggableFrameContent(private val color: Color, private val content: (Rect) -> Unit) : @Composable (AnimatedContentScope, DraggableType) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, state: DraggableType) {
        when(state){
            DraggableType.FRAME -> {
                // visibility3x3Grid names the plain frame's overload, not this zone editor's own
                DraggableFrame(visibility3x3Grid = false, unnamedDefaultArgs = content)
            }
            DraggableType.GRID -> {
                // The grid's cell count is fixed at 16 here, and only this branch uses the color.
                GridFrame(cellCount = 16, color = color, onBoundsChange = content)
            }
        }
    }
}
