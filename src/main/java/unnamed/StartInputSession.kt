/*
 * Opens and runs a platform text input session for a text field. First it launches a collector
 * that takes the field state and input method manager. If a handwriting trigger flow is given, it
 * also launches a second collector for that flow. It then builds a cursor anchor controller on the
 * same scope and starts the input method with a listener built from state, layout, options,
 * consumer and controller. The return type Nothing means invoke only ends by throwing, for example
 * on cancellation.
 */
package unnamed

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class StartInputSession(
    private val session: PlatformTextInputSession,
    private val state: TransformedTextFieldState,
    private val layoutState: TextLayoutState,
    private val imeOptions: ImeOptions,
    private val contentReceiveConfiguration: ReceiveContentConfiguration?,
    private val editCommandConsumer: (Any?) -> Unit,
    private val inputMethodManager: ComposeInputMethodManager,
    private val stylusHandwritingTrigger: MutableSharedFlow<*>?,
    private val viewConfiguration: ViewConfiguration,
) {
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        // UNDISPATCHED runs the collector on the current thread until its first suspension, so it
        // is already collecting before startInputMethod below is reached.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            ImeNotificationCollector(state, inputMethodManager).invoke()
        }
        // When the trigger is null, no handwriting collector is launched.
        stylusHandwritingTrigger?.let {
            scope.launch {
                HandwritingTriggerCollector(it, inputMethodManager).invoke()
            }
        }

        val cursorAnchorInfoController =
            CursorAnchorInfoController(
                state,
                layoutState,
                inputMethodManager,
                scope,
            )

        // This call never returns normally, so nothing can follow it. The session ends when the
        // calling coroutine is cancelled, which also cancels the collectors launched in scope.
        session.startInputMethod(
            SessionInputListener(
                state = state,
                imeOptions = imeOptions,
                contentReceiveConfiguration = contentReceiveConfiguration,
                composeImm = inputMethodManager,
                editCommandConsumer = editCommandConsumer,
                cursorAnchorInfoController = cursorAnchorInfoController,
                textLayoutState = layoutState,
                viewConfiguration = viewConfiguration,
            )
        )
    }
}
