@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.DrawerState
import androidx.compose.ui.unit.Density

/**
 * Hands the current density to the drawer state.
 */
internal class DrawerDensitySetter(
  private val drawerState: DrawerState,
  private val density: Density,
  private val variant: Int,
) : () -> Unit {
  /**
   * Variant is not used. Each call overwrites the drawer's density with the captured value.
   */
  override fun invoke() {
    drawerState.density = density
  }
}
