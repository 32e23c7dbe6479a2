/*
 * A coroutine body that forwards IME notifications from the transformed text field state to the
 * input method manager, through an ImeNotificationListener that wraps the manager. The receiver
 * scope is unused.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import kotlinx.coroutines.CoroutineScope

internal class ImeNotificationCollector(
    private val textFieldState: TransformedTextFieldState,
    private val inputMethodManager: ComposeInputMethodManager,
) : suspend CoroutineScope.() -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects until cancelled; never returns normally
        textFieldState.collectImeNotifications(ImeNotificationListener(inputMethodManager))
    }
}
