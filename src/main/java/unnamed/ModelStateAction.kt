package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an4.ui.widget_config.WidgetConfigModel

// Written from the call of WidgetConfigToolbarContent (no file had it).

/** Closes the widget setup's search: the field is hidden and the lists are no longer narrowed. */
class ModelStateAction(
    private val kind: Int,
    private val model: WidgetConfigModel,
    private val searchVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        searchVisible.value = false
        model.search("")
    }
}
