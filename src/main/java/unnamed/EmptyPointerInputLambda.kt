/*
 * Supplies a shared suspending pointer-input block that handles no events and returns at once.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

val EmptyPointerInputLambda: suspend PointerInputScope.() -> Unit = {}
