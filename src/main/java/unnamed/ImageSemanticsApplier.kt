/*
 * Semantics lambda that tags a node with the given description for accessibility services.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

internal class ImageSemanticsApplier(private val description: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
        // The Image role lets screen readers announce the node as an image.
        receiver.role = Role.Image
    }
}
