/*
 * Marks a semantics node with the checkbox role; an instance serves as a semantics block lambda.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

private object CheckboxRoleSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(psp: SemanticsPropertyReceiver) {
        psp.role = Role.Checkbox
    }
}
