/*
 * Renders a modal bottom sheet as a composable function object that takes padding. On each call it
 * builds two function objects from its constructor values and hands them, with the sheet state, to
 * ModalBottomSheetLayout. The padding goes only to the first of them, and the coroutine scope only
 * to the second.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.ModalBottomSheetLayout
import com.pelrafen.an4.utils.Prefs
import kotlinx.coroutines.CoroutineScope

class AlertsSheetContent(
    val sheetState: SheetState,
    val prefs: Prefs,
    val eventsState: EventsState,
    val alertsModel: AlertsModel,
    val selection: MutableState<AlarmEvent?>,
    val coroutineScope: CoroutineScope
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(simplePaddingValues: PaddingValues) {
        // Passed on as lambdas: a class of a composable function type is called only directly.
        val content = SheetContentLambda(
            simplePaddingValues = simplePaddingValues,
            prefs = prefs,
            eventsState = eventsState,
            alertsModel = alertsModel,
            selection = selection,
            )
        val sheetContent = SheetTopBarLambda(
            eventsState = eventsState,
            alertsModel = alertsModel,
            coroutineScope = coroutineScope,
            sheetState = sheetState,
            )
        // sheetContent is called with the receiver of the third lambda, so that scope reaches it
        // as its argument. content is called with no argument.
        ModalBottomSheetLayout(sheetState, { content() }, { sheetContent(this) })
    }
}
