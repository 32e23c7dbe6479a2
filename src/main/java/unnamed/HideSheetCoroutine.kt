/*
 * Suspending shorthand that calls hide() on the receiving SheetState.
 */
package unnamed

import androidx.compose.material3.SheetState

suspend inline fun SheetState.hideSheet() = hide()
