/*
 * Suspends while the given bottom sheet state animates to collapsed.
 */
package unnamed

import androidx.compose.material.BottomSheetState

suspend fun collapseBottomSheet(bottomSheetState: BottomSheetState) {
    bottomSheetState.collapse()
}
