/*
 * Runs the widget's dashboard query through the model's client and emits that one result to the
 * collector.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.EventsCardsModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.collectEvents(
    model: EventsCardsModel
) {
    val client = model.client
    emit(
        client.dashboards().query(model.widget.query)
    )
}
