/*
 * Gets the domains from the model's cloud client and emits their servers() result downstream once.
 */
package unnamed

import com.pelrafen.an4.ui.main.MainModel

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitServers(model: MainModel) {
    val domains = model.cloudClient.domains()
    emit(domains.servers())
}
