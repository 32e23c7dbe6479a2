/*
 * Flow body that asks the client for detector events between startTime and endTime and emits the
 * one response to the collector.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import kotlinx.coroutines.flow.FlowCollector

internal class DetectorsFlow(private val client: Client, private val startTime: Long, private val endTime: Long) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) = collector.emit(client.events().detectors(startTime, endTime, 0, 1000, "", ""))

}
