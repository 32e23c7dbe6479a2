/*
 * Waits five seconds, then sets the review state to whether the manager says a review should be
 * requested.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an4.utils.RateAppManager
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun ReviewPromptJob(
    manager: RateAppManager,
    reviewState: MutableState<Boolean>
) {
    delay(5.seconds)
    reviewState.value = manager.shouldRequestReview()
}
