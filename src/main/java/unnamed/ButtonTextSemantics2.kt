/*
 * Builds a semantics block that exposes the given string as the node's text and marks the node
 * with the button role.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

fun `buttonTextSemantics2`(text: String): SemanticsPropertyReceiver.() -> Unit = {
    this.text = AnnotatedString(text)
    role = Role.Button
}
