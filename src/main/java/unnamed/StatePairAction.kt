package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pelrafen.an3.model.AlarmEvent

/**
 * The camera top bar's actions on two states, by [kind] (R8 had merged them into
 * TimelineResetAction): 3, the bell, shows the newest of the camera's active alerts; 4, the events
 * button, shows the events panel and opens its filter, or closes the filter when it was open
 * beside the panel.
 */
class StatePairAction(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val arg1 = arg1
        val arg2 = arg2
        when (kind) {
            3 -> {
                arg1 as State<List<AlarmEvent>>
                arg2 as MutableState<AlarmEvent?>
                arg2.value = arg1.value.maxByOrNull { it.dateUtc }
            }
            4 -> {
                arg1 as MutableState<Boolean>
                arg2 as MutableState<Boolean>
                arg2.value = !arg1.value && arg2.value || !arg2.value
                arg1.value = true
            }
        }
    }
}
