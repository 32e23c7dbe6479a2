/*
 * Flow collector that logs how many event cards arrived and publishes them into the model's state,
 * with loading set to Idle.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.EventCardDataUiModel
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.EventsCardsModel
import com.pelrafen.an4.ui.utils.Loading

import timber.log.Timber

class EventCardsListCollector(private val model: EventsCardsModel) : suspend (List<EventCardDataUiModel>) -> Unit {
    override suspend fun invoke(value: List<EventCardDataUiModel>) {
        Timber.d("loaded items: " + value.size)
        val mutableState = model.mutableState
        val current = model.mutableState.value
        // If the state holds null, the safe call writes null back and the received list is not
        // stored.
        mutableState.value = current?.copy(value, Loading.Idle)
    }
}
