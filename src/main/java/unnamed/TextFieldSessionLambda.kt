/*
 * Starts the platform text input session for a text field decorator node, taking the text and
 * layout state, keyboard-derived IME options, content-receiving configuration and stylus trigger
 * from the node.
 */
package unnamed

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.platformSpecificTextInputSession
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.PlatformTextInputSessionScope

private suspend fun PlatformTextInputSessionScope.TextFieldSessionLambda(
    node: TextFieldDecoratorModifierNode,
    configuration: ReceiveContentConfiguration
) = platformSpecificTextInputSession(
    state = node.textFieldState,
    layoutState = node.textLayoutState,
    imeOptions = node.keyboardOptions.toImeOptions(node.singleLine),
    receiveContentConfiguration = configuration,
    onImeAction = ImeActionCallback(node, 18),
    stylusHandwritingTrigger = node.stylusHandwritingTrigger,
    viewConfiguration = node.currentValueOf(LocalViewConfiguration),
)
