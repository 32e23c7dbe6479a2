/*
 * Shaped as a Flow catch action: it logs the throwable through Timber and emits nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

val logger: suspend FlowCollector<Nothing>.(Throwable) -> Unit = { throwable ->
    Timber.e(throwable)
}
