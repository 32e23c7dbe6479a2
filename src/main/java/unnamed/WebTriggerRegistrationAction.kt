/*
 * Suspend block that registers a web trigger with the holder's measurement manager; the coroutine
 * scope argument is unused.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import kotlinx.coroutines.CoroutineScope

class WebTriggerRegistrationAction(
    private val owner: MeasurementHolder,
    private val data: WebTriggerRegistrationRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = owner.measurementManager.registerWebTrigger(data)
}
