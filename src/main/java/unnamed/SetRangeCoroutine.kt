package unnamed

import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel

/**
 * The search button of the camera events panel's filter: the filter closes ([onSearchClick] with
 * false) and the chosen type's search runs with what the filter holds.
 */
class SetRangeCoroutine(
    private val onSearchClick: Function1<*, *>,
    private val model: CameraEventsModel,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSearchClick as (Boolean) -> Unit)(false)
        model.refresh()
    }
}

/** The search button that ends the detectors', alerts' and object search's filters (EventsFilterContent). */
fun searchAction(onFilterChange: Function1<*, *>, model: CameraEventsModel, kind: Int): () -> Unit =
    SetRangeCoroutine(onFilterChange, model, kind)
