/*
 * Waits one frame, then collects the flow returned by adapter.a() and turns each command into a
 * show-keyboard or hide-keyboard call on the input method manager.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CoroutineScope.LegacyImeSyncLoop(
    adapter: AndroidLegacyPlatformTextInputServiceAdapter,
    inputMethodManager: InputMethodManager
) {
    // Wait for the next frame before collecting commands
    withFrameMillis { }

    // If adapter.a() returns null, nothing is collected and the function returns right after the
    // frame. Otherwise collect suspends for as long as the flow keeps running.
    adapter.a()?.collect(FlowCollector { command ->
        when (command) {
            is PlatformTextInputMethodCommand.ShowKeyboard -> {
                inputMethodManager.showSoftInput()
            }

            // ShowKeyboard is matched by type but HideKeyboard by equality, and any other command
            // is ignored.
            PlatformTextInputMethodCommand.HideKeyboard -> {
                inputMethodManager.hideSoftInput()
            }

            else -> {
            }
        }
    })
}
