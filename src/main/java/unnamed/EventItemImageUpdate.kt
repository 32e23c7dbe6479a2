/*
 * Marks the event item's video download as succeeded with the URI string by writing a copy of the
 * state; if the current state is null, null is written back.
 */
package unnamed

import android.net.Uri
import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.CoroutineScope

class EventItemImageUpdate(private val model: EventItemModel, private val uri: Uri) {
    operator suspend fun CoroutineScope.invoke() {
        model._state.value = model.state.value?.copy(
            videoDownloading = Loading.Success(
                uri.toString(),
            ),
        )
    }
}
