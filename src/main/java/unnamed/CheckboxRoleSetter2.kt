/*
 * Holds a semantics block that gives a node the checkbox accessibility role.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

internal val CheckboxRoleSetter2: SemanticsPropertyReceiver.() -> Unit =
    { this.role = (Role.Checkbox) }
