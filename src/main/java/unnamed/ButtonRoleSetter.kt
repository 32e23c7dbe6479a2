/*
 * Stateless semantics block that marks the receiving node with the Button accessibility role.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

internal object ButtonRoleSetter : (SemanticsPropertyReceiver.() -> Unit) {

    override fun invoke(x: SemanticsPropertyReceiver) {
        x.role = Role.Button
    }
}
