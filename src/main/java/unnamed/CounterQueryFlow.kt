/*
 * Builds a cold flow that runs the counter widget's dashboard query and emits its one result each
 * time it is collected.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.counter.CounterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun CounterQueryFlow(value: CounterModel): Flow<Any?> =
    flow {
        // Errors thrown by the query reach the collector.
        emit(
            value.client.dashboards().query(
                query = value.widget.query,
            )
        )
    }
