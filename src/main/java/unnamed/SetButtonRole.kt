/*
 * Semantics block that marks a node's role as Button for accessibility services.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

val SET_BUTTON_ROLE: SemanticsPropertyReceiver.() -> Unit = { role = Role.Button }
