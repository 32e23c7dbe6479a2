/*
 * Builds a no-argument callback that asks the sheet's draggable state whether moving to Expanded
 * (case 0) or Collapsed (any other case) is allowed, and if so launches that animation in the
 * given scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class BottomSheetToggleAction(val `$sheetState`: BottomSheetState, val `$scope`: CoroutineScope, val _arity: Int) : Lambda<Boolean>(0), Function0<Boolean> {
    override operator fun invoke(): Boolean = when (_arity) {
        // The result is true even when the change is refused, and invoke returns before the
        // launched animation finishes.
        0 -> { if ((`$sheetState`.anchoredDraggableState.confirmValueChange(BottomSheetValue.Expanded))) { `$scope`.launch { `$sheetState`.expand() } }; true }
        else -> { if ((`$sheetState`.anchoredDraggableState.confirmValueChange(BottomSheetValue.Collapsed))) { `$scope`.launch { `$sheetState`.collapse() } }; true }
    }
}
