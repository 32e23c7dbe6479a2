/*
 * Suspending collector block that emits nothing, usable as an empty flow body.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

val NoOpFlowCollector: suspend FlowCollector<*>.() -> Unit = {}
