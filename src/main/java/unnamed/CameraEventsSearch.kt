package unnamed

import com.pelrafen.an3.model.SearchType
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel

/** The events mode's type chooser (the camera top bar): the chosen type's search. */
class CameraEventsSearch(
    private val model: CameraEventsModel,
    private val kind: Int,
) : (SearchType) -> Unit {
    override fun invoke(type: SearchType) {
        model.setSearchType(type)
    }
}
