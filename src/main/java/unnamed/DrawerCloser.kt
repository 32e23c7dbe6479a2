/*
 * Suspends until the drawer's close animation finishes or is cancelled.
 */
package unnamed

import androidx.compose.material.DrawerState

suspend fun DrawerState.collapse() = close()
