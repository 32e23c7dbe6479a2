/*
 * Builds a search bar outline as one rounded rectangle filling the given size, with a corner
 * radius that shrinks as the animatable rises. The layout direction is not used.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.SearchBar_androidKt
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class SearchBarShapeDrawer(
    private val density: Density,
    private val shapeAnimatable: Animatable<Float, AnimationVector1D>
): Function3<Path, Size, LayoutDirection, Unit> {
    override fun invoke(
        path: Path,
        size: Size,
        direction: LayoutDirection
    ) {
        // Corner radius scales with 1 minus the animation value: at 0 the full radius of b is
        // used, at 0.5 half of it, and at 1 the corners are square.
        val cornerDp = SearchBar_androidKt.b * (1-shapeAnimatable.value)
        // The Dp radius is converted to pixels with the captured density, because CornerRadius
        // takes pixel values.
        val cornerPx = with(density) { cornerDp.toPx() }
        path.addRoundRect(
            RoundRect(size.toRect(), CornerRadius(cornerPx)),
        )
    }
}
