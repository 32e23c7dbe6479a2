/*
 * Shared predicate that approves every modal bottom sheet state change.
 */
package unnamed

import androidx.compose.material.ModalBottomSheetValue

internal class ModalSheetAlwaysTrue {

    companion object {
        val ALWAYS_TRUE: (ModalBottomSheetValue) -> Boolean = { true }
    }
}
