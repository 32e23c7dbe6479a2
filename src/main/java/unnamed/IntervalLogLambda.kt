/*
 * Writes a Timber debug line with the interval state's value as read at the moment the suspend
 * lambda runs.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an4.ui.search.vmda.Interval
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Logs the current interval.
class IntervalLogLambda(
    private val interval: MutableState<Interval>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("feix changed brt=${interval.value}")
    }
}
