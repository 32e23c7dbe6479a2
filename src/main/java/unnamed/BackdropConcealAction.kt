/*
 * Suspends until the given backdrop scaffold state has finished concealing.
 */
package unnamed

import androidx.compose.material.BackdropScaffoldState

suspend fun BackdropConcealAction(scaffoldState: BackdropScaffoldState) {
    scaffoldState.conceal()
}
