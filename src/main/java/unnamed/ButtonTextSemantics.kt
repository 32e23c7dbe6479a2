/*
 * Reusable semantics block that exposes the given string as the node's text and gives it the
 * Button role for accessibility services.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

class ButtonTextSemantics(private val text: String) : (SemanticsPropertyReceiver) -> Unit {

	override fun invoke(receiver: SemanticsPropertyReceiver) {
		receiver.text = AnnotatedString(text)
		receiver.role = Role.Button
	}
}
