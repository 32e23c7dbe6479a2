@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.save

/**
 * Saves an [Offset] as its x and y, or as false when it is unspecified.
 */
private val OffsetSaverLambda: (SaverScope.(v: Offset) -> Any?) = { value ->
  if (value == Offset.Unspecified) false else arrayListOf(save(value.x), save(value.y))
}
