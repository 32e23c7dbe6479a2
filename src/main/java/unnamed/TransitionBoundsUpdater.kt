/*
 * Layout-coordinates callback that stores the measured size and gives the model new transition
 * bounds from that size, the density and both offsets.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import com.fendetor.appyx.interactions.model.BaseAppyxComponent
import com.fendetor.appyx.interactions.ui.context.TransitionBounds

private class TransitionBoundsUpdater(
  val wrapperSize: MutableState<IntSize>,
  val model: BaseAppyxComponent<*, *>,
  val density: Density,
  val phoneOffset: Int,
  val tabletOffset: Int
) : Function1<LayoutCoordinates, Unit> {
  override fun invoke(coords: LayoutCoordinates) {
    // Each call overwrites the stored size, so it always holds the latest measurement.
    wrapperSize.value = coords.size
    model.updateBounds(
      TransitionBounds(
        density,
        coords.size.width,
        coords.size.height,
        phoneOffset,
        tabletOffset
      )
    )
  }
}
