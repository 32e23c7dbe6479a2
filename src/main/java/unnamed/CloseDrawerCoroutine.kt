/*
 * Suspends until the bottom drawer has finished closing.
 */
package unnamed

import androidx.compose.material.BottomDrawerState

private suspend fun BottomDrawerState.bodyClose() {
    this.close()
}
