/*
 * A suspend lambda that expands the given bottom sheet and leaves its CoroutineScope argument
 * unused.
 */
package unnamed

import androidx.compose.material.BottomSheetState

import kotlinx.coroutines.CoroutineScope

class BottomSheetExpandLambda2(
    private val sheetState: BottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.expand()
    }
}
