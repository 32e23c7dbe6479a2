/*
 * Logs the current hue interval each time it is invoked, reading hueState once per call and
 * ignoring the given scope.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an4.ui.search.vmda.Interval
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class HueChangeLogger(private val hueState: MutableState<Interval>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val hue = hueState.value
        Timber.d("feix changed hue=$hue")
    }
}
