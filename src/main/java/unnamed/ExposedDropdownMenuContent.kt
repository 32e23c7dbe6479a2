/*
 * Holds the arguments of an exposed dropdown menu box and, when composed, draws the box from
 * either the Material 3 or the Material library, picked by an integer.
 */
package unnamed

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Draws the Material 3 dropdown box for variant 0 and the Material one otherwise.
 */
internal class ExposedDropdownMenuContent(
  private val `$expanded`: Boolean,
  private val `$onExpandedChange`: (Boolean) -> Unit,
  private val menuModifier: Modifier,
  private val `$content`: @Composable ExposedDropdownMenuBoxScope.() -> Unit,
  private val variant: Int,
) {
  @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
  @Composable
  operator fun invoke() {
    // Only variant 0 uses Material 3, and every other value uses the Material box. That box gets
    // the same content lambda cast to its own scope type, and the runtime does not check this cast
    // against the receiver type.
    when(variant) {
      0 -> ExposedDropdownMenuBox(
        expanded = `$expanded`,
        onExpandedChange = `$onExpandedChange`,
        modifier = menuModifier,
        content = `$content`,
      )
      else -> androidx.compose.material.ExposedDropdownMenuBox(
        expanded = `$expanded`,
        onExpandedChange = `$onExpandedChange`,
        modifier = menuModifier,
        content = `$content` as @Composable androidx.compose.material.ExposedDropdownMenuBoxScope.() -> Unit,
      )
    }
  }
}
