@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.carousel.CarouselItemScopeImpl
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/**
 * Adds the outline of [shape] over the part of the item's mask that lies within
 * the given size, moved to the top left of that part.
 */
private fun ClipLambda(
  itemScope: CarouselItemScopeImpl,
  shape: Shape,
  density: Density
): Path.(Size, LayoutDirection) -> Unit = { size, layoutDirection ->
  val clipRect = itemScope.carouselItemInfo.maskRect.intersect(size.toRect())
  val outline = shape.createOutline(clipRect.size, layoutDirection, density)
  addOutline(outline)
  translate(Offset(clipRect.left, clipRect.top))
}

/**
 * Shows the slot for the painter's current state, or the image itself when
 * there is no slot for that state.
 */
private fun ContentLambda(
  loading: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit)?,
  success: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit)?,
  error: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit)?
): @Composable SubcomposeAsyncImageScope.() -> Unit = {
  var draw = true
  when (val state = painter.state) {
    is AsyncImagePainter.State.Loading -> if (loading != null) {
      loading(state)
      // Clearing draw makes the slot replace the default image instead of drawing alongside it.
      draw = false
    }
    is AsyncImagePainter.State.Success -> if (success != null) {
      // A Success state with no slot falls through to drawing the image itself.
      success(state)
      draw = false
    }
    is AsyncImagePainter.State.Error -> if (error != null) {
      // As with the other states, a null error slot leaves draw set and the image is drawn.
      error(state)
      draw = false
    }
    is AsyncImagePainter.State.Empty -> {}
    else -> {}
  }
  if (draw) {
    // Reached for the Empty state, for unknown states, and for any state whose slot is null.
    SubcomposeAsyncImageContent()
  }
}
