/*
 * Composable content for an AnimatedVisibility scope that draws the side navigation and a divider
 * beside it. The navigation view gets the items, the current target and the expanded flag, fills
 * the height and is capped at Size.lx wide.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.pelrafen.an4.ui.main.sideNavigationView
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.theme.Size

class NavigationDrawerContent(
  private val items: List<Any>,
  private val target: NavTarget,
  private val expanded: Boolean,
) : @Composable AnimatedVisibilityScope.() -> Unit {
  @Composable
  override fun invoke(scope: AnimatedVisibilityScope) {
    Modifier
      .fillMaxHeight()
      .widthIn(max = Size.lx)
      .let { modifier ->
        sideNavigationView(modifier, items, target, expanded)
      }
    // An alpha of 0.3 draws the divider at 30% opacity.
    VerticalDivider(Modifier.alpha(.3f))
  }
}
