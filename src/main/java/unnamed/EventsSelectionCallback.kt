/*
 * Turns a selected index into an id from EventsState and hands it to onSelected. Variant 0 reads
 * camera ids, 1 the first component of each type entry, and any other value the first component of
 * each detector entry.
 */
package unnamed

import com.pelrafen.an4.ui.detectors.EventsState

class EventsSelectionCallback(
    private val onSelected: (Any) -> Unit,
    private val state : EventsState,
    private val variant: Int
) : (Int) -> Unit{

    override fun invoke(index: Int) {
        state.let {
            when (variant) {
                0 -> {
                    val camera = it.cameras.map { camera -> camera.id }
                    // An index outside the chosen list throws instead of reaching onSelected.
                    onSelected(camera[index])
                }

                1 -> {
                    val events = it.types.map { event -> event.first }
                    onSelected(events[index])
                }

                else -> {
                    val detectors = it.detectors.map { detector -> detector.first }
                    onSelected(detectors[index])
                }
            }
        }
    }
}
