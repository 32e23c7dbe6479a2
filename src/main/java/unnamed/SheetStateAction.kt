/*
 * Builds a click handler that launches a bottom sheet operation in scope and always returns true.
 */
package unnamed

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun SheetStateAction(
    sheetState: SheetState,
    scope: CoroutineScope,
    action: Int = 3
): () -> Boolean = {
    when (action) {
        0 -> scope.launch { sheetState.expand() }

        // Actions 1 and 2 both partially expand.
        1 -> scope.launch {
            sheetState.partialExpand()
        }

        2 -> scope.launch {
            sheetState.partialExpand()
        }

        else -> {
            // The default 3 and any unlisted value show the sheet only if PartiallyExpanded is
            // accepted.
            if (sheetState.anchoredDraggableState.confirmValueChange(
                    SheetValue.PartiallyExpanded
                )
            ) {
                scope.launch { sheetState.show() }
            }
        }
    }
    true
}
