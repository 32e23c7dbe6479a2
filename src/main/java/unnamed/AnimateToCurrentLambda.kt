/*
 * Suspend callback that calls animateToCurrent on the captured analog time picker state, ignoring
 * the coroutine scope it is given.
 */
package unnamed

import androidx.compose.material3.AnalogTimePickerState

import kotlinx.coroutines.CoroutineScope

class AnimateToCurrentLambda(private val receiver: AnalogTimePickerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.animateToCurrent()
    }
}
