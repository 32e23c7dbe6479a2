/*
 * Replaces the model's state with a copy marked with a new loading progress value. A null state
 * stays null.
 */
package unnamed

import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.utils.Loading

class EventItemLoadingCoroutine(
    private val model: EventItemModel
) {
    suspend operator fun invoke() {
        model._state.value = model.state.value?.copy(loadingSnapshot = Loading.Progress())
    }
}
