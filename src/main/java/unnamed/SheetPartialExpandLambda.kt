/*
 * A suspend lambda that moves the given Material 3 sheet to its partially expanded state.
 */
package unnamed

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

class SheetPartialExpandLambda(
  val sheetState: SheetState
       ) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    sheetState.partialExpand()
  }
}
