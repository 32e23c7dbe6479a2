/*
 * Exposes the Ctrl-key check of a key event as a function value.
 */
package unnamed

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isCtrlPressed

private val IsCtrlPressedReference: (KeyEvent) -> Boolean = KeyEvent::isCtrlPressed
