/*
 * Waits 300 milliseconds and then sets the boolean state to false. If the coroutine is cancelled
 * during the wait, the state is left unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun MutableState<Boolean>.hideIconAfterDelay() {

    delay(300.milliseconds)
    value = false

}
