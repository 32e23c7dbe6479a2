/*
 * Suspending action that opens a platform text input session for a text field decorator node,
 * giving it a session handler built from the node and its optional content-receiving
 * configuration; the suppression permits these library-internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.ui.platform.establishTextInputSession
import kotlinx.coroutines.CoroutineScope

class TextInputSessionLambda(
    val decoratorNode: TextFieldDecoratorModifierNode,
    val contentConfiguration: ReceiveContentConfiguration?
) : suspend (CoroutineScope) -> Nothing {
    /**
     * The return type is Nothing because the session call never finishes normally; it suspends
     * until the coroutine is cancelled or throws.
     */
    override suspend fun invoke(scope: CoroutineScope): Nothing =
        decoratorNode.establishTextInputSession(TextFieldSessionLambda(decoratorNode, contentConfiguration))
}
