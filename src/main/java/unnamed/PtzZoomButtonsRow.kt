/*
 * Draws three zoom items into a PTZ navigation row: point zoom, area zoom and zoom out. Each item
 * has an icon, a string resource and a click callback that is remembered across recompositions.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.rounded.AspectRatio
import androidx.compose.material.icons.rounded.ZoomInMap
import androidx.compose.material.icons.rounded.ZoomOutMap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.ptz.PageNavigationItem
import com.pelrafen.an4.ui.ptz.PtzModel
import com.pelrafen.an4.ui.ptz.PtzState
import com.pelrafen.an4.ui.utils.theme.Iconz

class PtzZoomButtonsRow(
  private val state: PtzState,
  private val zoomEnabled: Boolean,
  private val onZoomChange: (Int) -> Unit,
  private val model: PtzModel,
) {
  @Composable
  operator fun invoke(
    scope: RowScope,
  ) {
    // The first two items get opposite values of zoomEnabled as their third argument, so exactly
    // one of them receives true. Both callbacks wrap onZoomChange and differ only in their kind,
    // 12 or 13.
    scope.PageNavigationItem(
      Iconz.ZoomOutMap,
      R.string.ptz_zoom_point,
      !zoomEnabled,
      state.gesturePointMove,
      remember(onZoomChange) { CallbackLambda(12, onZoomChange) },
    )
    // Because the callback is keyed on onZoomChange, it is rebuilt only when that function
    // changes.
    scope.PageNavigationItem(
      Iconz.AspectRatio,
      R.string.ptz_zoom_area,
      zoomEnabled,
      state.gestureAreaZoom,
      remember(onZoomChange) { CallbackLambda(13, onZoomChange) },
    )
    // The zoom-out item keeps the default for its third argument and is always enabled.
    scope.PageNavigationItem(
      Iconz.ZoomInMap,
      R.string.ptz_zoom_out,
      enabled = true,
      onClick = remember(model) { PtzModelLambda(model, 5) },
    )
  }
  
}
