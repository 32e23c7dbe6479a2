/*
 * Tracks the state of one press gesture through a mutex and two flags. resetState locks the mutex
 * and clears isPressed and isCanceled. tryAwaitRelease then suspends on that mutex until it is
 * unlocked, and reports isPressed. awaitRelease turns a false result into a
 * GestureCancellationException.
 */
package unnamed

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.ui.unit.Density
import com.pelrafen.an4.ui.camera.views.PressGestureScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PressGestureScopeImpl2(baseDensity: Density) :
    PressGestureScope, Density by baseDensity {
    val mutex = Mutex(locked = false)
    var isPressed = false
    var isCanceled = false

    /**
     * Mutex.lock suspends while the previous gesture's lock is still held, so that lock must be
     * released before a new press can reset state.
     */
    suspend fun resetState() {
        mutex.lock()
        isPressed = false
        isCanceled = false
    }

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) {
            throw GestureCancellationException("The press gesture was canceled.")
        }
    }

    override suspend fun tryAwaitRelease(): Boolean {
        if (!isPressed && !isCanceled) {
            // Suspends until the mutex locked in resetState is released
            mutex.withLock {}
        }
        return isPressed
    }
}
