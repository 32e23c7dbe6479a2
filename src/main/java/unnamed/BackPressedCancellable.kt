/*
 * Unregisters an OnBackPressedCallback when cancelled: removes it from the dispatcher, unlinks
 * this handle, then runs and clears the callback's enabled-change hook once.
 */
package unnamed

import androidx.activity.Cancellable
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

class BackPressedCancellable(
    val dispatcher: OnBackPressedDispatcher,
    val callback: OnBackPressedCallback,
) : Cancellable {
    override fun cancel() {
        dispatcher.c.remove(callback)


        // Clearing d stops a repeated cancel from calling handleOnBackCancelled a second time.
        if (dispatcher.d == callback) {
            callback.handleOnBackCancelled()
            dispatcher.d = null
        }

        callback.removeCancellable(this)
        callback.enabledChangedCallback?.invoke()
        callback.enabledChangedCallback = null
    }
}
