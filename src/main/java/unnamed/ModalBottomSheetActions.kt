/*
 * Turns one sheet command, picked by caseIndex, into a state change on a modal bottom sheet. Each
 * branch first asks the sheet's draggable state to confirm the target value, then launches the
 * matching hide, expand or half-expand job on the given scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Sheet actions: 0 hides (returns Unit), 1 hides, 2 expands, others half-expand (these return true)
class ModalBottomSheetActions(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val caseIndex: Int
) : () -> Any {

    /**
     * The result is computed before the launched job runs, so it never shows whether the sheet
     * actually moved.
     */
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                // If the change is refused, nothing is launched but the branch still returns its
                // usual value.
                if (sheetState.anchoredDraggableState.confirmValueChange(ModalBottomSheetValue.Hidden)) {
                    scope.launch(block = HideBottomSheetJob(sheetState))
                }
                Unit
            }
            1 -> {
                if (sheetState.anchoredDraggableState.confirmValueChange(ModalBottomSheetValue.Hidden)) {
                    scope.launch(block = HideBottomSheetCheckedJob(sheetState))
                }
                true
            }
            2 -> {
                if (sheetState.anchoredDraggableState.confirmValueChange(ModalBottomSheetValue.Expanded)) {
                    scope.launch(block = BottomSheetExpandLambda(sheetState))
                }
                true
            }
            else -> {
                if (sheetState.anchoredDraggableState.confirmValueChange(ModalBottomSheetValue.HalfExpanded)) {
                    scope.launch(block = HalfExpandBottomSheetJob(sheetState))
                }
                true
            }
        }
    }
}
