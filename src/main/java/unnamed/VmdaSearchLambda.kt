/*
 * Shows the VMDA search view for the camera held by a navigation target.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.search.vmda.VmdaSearchView
import com.pelrafen.an4.ui.utils.NavTarget

class VmdaSearchLambda(private val target: NavTarget) {
  @Composable
  operator fun invoke(modifier: Modifier) {
    // target must be a NavTarget.Vmda, or the cast throws ClassCastException.
    VmdaSearchView(
      (target as NavTarget.Vmda).targetCameraId,
    )
  }
}
