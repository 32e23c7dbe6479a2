/*
 * Reports the selection's end handle position on each call, or Offset.Unspecified when the manager
 * has none.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.geometry.Offset

class EndHandleOffsetSupplier(
    private val manager: SelectionManager
) : () -> Offset {
    override fun invoke(): Offset {
        return manager.endHandlePosition ?: Offset.Unspecified
    }
}
