/*
 * Sets the accessibility role of any semantics receiver it is applied to to radio button.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

internal class RadioButtonRoleSetter : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.RadioButton
    }

    companion object {
        /**
         * The setter holds no state, so this one instance can be reused instead of creating a new
         * one per use.
         */
        val instance = RadioButtonRoleSetter()
    }
}
