/*
 * Gives a semantics node the radio-button role and the content description passed to the
 * constructor, so accessibility services read it as that option.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

private class RadioButtonSemanticsSetter(private val contentDescription: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(psp: SemanticsPropertyReceiver) {
        psp.role = Role.RadioButton
        psp.contentDescription = contentDescription
    }
}
