/*
 * Adds accessibility actions to a bottom sheet's semantics so that assistive services can expand,
 * collapse or dismiss it. No action is added unless the sheet is expandable and has more than one
 * anchor. Expand and collapse are each offered only if confirmValueChange accepts the target
 * value, and dismiss is offered unless the hidden state is skipped.
 */
package unnamed

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetAccessibilityLambda(
    val sheetState: SheetState,
    val expandable: Boolean,
    val expandLabel: String,
    val collapseLabel: String,
    val dismissLabel: String,
    val scope: CoroutineScope
): Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (sheetState.anchoredDraggableState.anchors.size > 1 && expandable
        ) {
            // From PartiallyExpanded only expand is offered. From any other value, including
            // Expanded, collapse to the partial state is offered instead.
            if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
                if (sheetState.anchoredDraggableState
                        .confirmValueChange(SheetValue.Expanded)
                ) {
                    receiver.expand(
                        expandLabel
                    ) {
                        // The animation is launched in scope and the action returns true at once,
                        // before the animation finishes.
                        scope.launch { sheetState.expand() }
                        true
                    }
                }
            } else {
                if (sheetState.anchoredDraggableState
                        .confirmValueChange(SheetValue.PartiallyExpanded)
                ) {
                    receiver.collapse(
                        collapseLabel
                    ) {
                        scope.launch {
                            sheetState.partialExpand()
                        }
                        true
                    }
                }
            }
            if (!sheetState.skipHiddenState) {
                receiver.dismiss(
                    dismissLabel
                ) {
                    scope.launch { sheetState.hide() }
                    true
                }
            }
        }
    }
}
