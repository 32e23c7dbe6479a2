/*
 * Suspending action that settles the sheet with the given fling velocity. It returns when settle
 * does, and the file-level suppression lets it call that internal material3 member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SheetSettleAction(
    private val sheetState: SheetState,
    private val velocity: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = sheetState.settle(velocity)
}
