/*
 * Suspending lambda that, when clearAfterDelay is true, waits 100 ms and then clears focus; when
 * false it returns at once.
 */
package unnamed

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FocusClearDelay(
    private val clearAfterDelay: Boolean,
    private val focusManager: FocusManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (clearAfterDelay) {
            delay(100)
            focusManager.clearFocus()
        }
    }
}
