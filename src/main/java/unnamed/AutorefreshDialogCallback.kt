/*
 * Dispatches a two-argument callback to one of several UI actions chosen by kind: starting
 * dashboard autorefresh, reordering list items, forwarding a timestamped point, comparing cameras,
 * toggling face-search cameras, tracking pointer drags, and toggling VMDA categories. The model
 * and state fields hold untyped objects whose meaning depends on kind. Each branch casts them,
 * along with both arguments, to the types it needs, so a mismatched pairing fails with
 * ClassCastException at call time. Only the camera comparison returns a meaningful value; the
 * other branches return Unit.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.Sorting
import com.pelrafen.an3.model.axxonnext.CameraSortFunctions
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import java.util.SortedMap
import java.util.concurrent.TimeUnit
import org.burnoutcrew.reorderable.ItemPosition
import timber.log.Timber

/**
 * Two-argument callback whose behaviour is selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class AutorefreshDialogCallback(
    val kind: Int,
    val model: Any?,
    val state: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the pointer-tracking variant (kind 5); its arguments come in the order state then
     * mapping function, the reverse of the primary constructor.
     */
    constructor(state: MutableState<*>, model: Function1<*, *>) : this(5, model, state)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Clears the dialog flag first, then starts autorefresh with the chosen interval and
            // unit.
            0 -> {
                val interval = first as Long
                val interval_unit = second as TimeUnit
                (state as MutableState<Boolean>).value = false
                (model as DashboardModel).autorefreshStart(interval, interval_unit)
                Unit
            }
            // Only the list indices of the moved item are forwarded, followed by a haptic tick.
            1 -> {
                val from = first as ItemPosition
                val to = second as ItemPosition
                Timber.d("onMove: ${from.index}, ${to.index}")
                (model as Function2<Any?, Any?, Any?>).invoke(from.index, to.index)
                (state as HapticFeedback).performHapticFeedback(HapticFeedbackType.TextHandleMove)
                Unit
            }
            // Records the event time before passing the integer coordinates on as floats.
            2 -> {
                val x = first as Int
                val y = second as Int
                (state as MutableState<Long>).value = System.currentTimeMillis()
                (model as Function2<Any?, Any?, Any?>).invoke(x.toFloat(), y.toFloat())
                Unit
            }
            3 -> {
                val firstCamera = first as Camera
                val secondCamera = second as Camera
                when (model as Sorting.Cameras) {
                    Sorting.Cameras.Id -> CameraSortFunctions.compareById(firstCamera, secondCamera)
                    Sorting.Cameras.Server -> CameraSortFunctions.compareByServer(firstCamera, secondCamera)
                    Sorting.Cameras.Name -> CameraSortFunctions.compareByName(firstCamera, secondCamera)
                    Sorting.Cameras.Manual -> {
                        val multicam = state as MulticamModel
                        // While manual sorting is paused, every pair compares equal, so no order
                        // is imposed.
                        if (multicam.manualSortPaused) {
                            0
                        } else {
                            // Position of each camera in the stored manual order, -1 if absent
                            val firstIndex = multicam.cameraSortStore.getCameraIds().indexOfFirst { it.cameraId == firstCamera.id }
                            val secondIndex = multicam.cameraSortStore.getCameraIds().indexOfFirst { it.cameraId == secondCamera.id }
                            // Example: stored ids [B, A] put A after B (index 1 vs 0); if either
                            // camera is missing from the store, the pair falls back to id order.
                            if (firstIndex != -1 && secondIndex != -1) {
                                firstIndex.compareTo(secondIndex)
                            } else {
                                CameraSortFunctions.compareById(firstCamera, secondCamera)
                            }
                        }
                    }
                    else -> 0
                }
            }
            // The index picks a camera from the events state, and that camera's id is reported
            // with the checked flag.
            4 -> {
                val index = first as Int
                val checked = second as Boolean
                val id = (state as EventsState).cameras[index].id
                (model as FaceModel).onCameraChosen(id, checked)
                Unit
            }
            5 -> {
                val change = first as PointerInputChange
                (state as MutableState<Any?>).value = (model as Function1<Offset, Any?>).invoke(change.position)
                // Consumes the change only when the pointer actually moved, leaving a stationary
                // change unconsumed.
                if (change.positionChange() != Offset.Zero) {
                    change.consume()
                }
                Unit
            }
            else -> {
                val index = first as Int
                val checked = second as Boolean
                val keys = (model as SortedMap<String, *>).keys
                // The index maps into the sorted keys; getOrNull turns an index past the end into
                // the empty-string fallback instead of throwing.
                val category = keys.toList().getOrNull(index) ?: ""
                (state as VmdaModel).setCategoryChecked(category, checked)
                Unit
            }
        }
    }

}
