package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.cameraEvents.SearchButton

/**
 * The object search's bar over the video while the events panel is put away (the figure drawn on
 * the whole video): its search button brings the panel back, the filter closed, and searches.
 */
@Composable
fun EventsOverlayContent(
    eventsModel: CameraEventsModel,
    sidebarVisible: MutableState<Boolean>,
    filterVisible: MutableState<Boolean>,
) {
    Column {
        SearchButton {
            sidebarVisible.value = true
            filterVisible.value = false
            eventsModel.refresh()
        }
    }
}
