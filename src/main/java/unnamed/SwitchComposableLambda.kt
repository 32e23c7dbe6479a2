/*
 * Renders one of four unrelated composable bodies chosen by kind. Each branch unpacks the untyped
 * first, second and third fields by casting them to the types it expects, so a wrong type for the
 * chosen kind throws ClassCastException during composition. Button callbacks are wrapped in
 * remember, so the same callback objects survive recomposition until their keys change.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.actions.ActionsState
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.alerts.`ComposableSingletons$AlertsViewKt`
import com.pelrafen.an4.ui.camera.CameraEditState
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.views.PrevNextButtons
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.CoroutineScope

// Composable content shared by several screens; [kind] selects which content is shown.
class SwitchComposableLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : @Composable (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val loading = third as Loading
                val state = first as ActionsState
                val model = second as ActionsModel
                // The ActionsBoxContent instance is wrapped by rememberComposableLambda and cast
                // to the receiver type that BoxWithConstraints expects, so it runs with the box's
                // constraint scope as its receiver.
                BoxWithConstraints(
                    content = rememberComposableLambda(
                        -2028779394,
                        true,
                        ActionsBoxContent(model, state, loading)
                    ) as @Composable BoxWithConstraintsScope.() -> Unit
                )
            }
            1 -> {
                val medium = MaterialTheme.shapes.medium
                val model = first as AlertsModel
                val coroutineScope = second as CoroutineScope
                val sheetState = third as SheetState
                // Keyed on all three inputs, so a new IndexedAction is built only when the model,
                // the coroutine scope or the sheet state changes.
                val onClick = remember(model, coroutineScope, sheetState) {
                    IndexedAction(model, coroutineScope, sheetState, 0)
                }
                Button(
                    onClick = onClick,
                    shape = medium,
                    content = `ComposableSingletons$AlertsViewKt`.`lambda-2`,
                )
            }
            2 -> {
                val editModeState = third as MutableState<Boolean>
                val editMode = editModeState.value
                val editState = first as CameraEditState
                // Both buttons follow one rule: they are enabled only while edit mode is off and
                // the edit state is not activated. For example, turning edit mode on disables
                // both, whatever the activation.
                val nextEnabled = !editMode && !editState.isActivated
                val prevEnabled = !editModeState.value && !editState.isActivated
                val model = second as CameraModel
                val onNavigate = remember(model) { IndexedCallback(model, 0) }
                PrevNextButtons(prevEnabled, nextEnabled, onNavigate)
            }
            else -> {
                // Any kind other than 0, 1 or 2, negatives included, lands here and shows the
                // widget's visualization link above the dialog buttons.
                val widget = first as Widget
                val link = widget.visualization.link
                val bodyLarge = MaterialTheme.typography.bodyLarge
                Text(link, style = bodyLarge)
                val dialogState = third as MutableState<Boolean>
                // Remembered with no keys, so it keeps the dialogState seen in the first
                // composition even if third later refers to another state.
                val onDismiss = remember { IndexedStateAction(dialogState, 9) }
                val context = second as Context
                val onConfirm = remember(context, widget) {
                    IndexedAction(context, widget, dialogState, 10)
                }
                DialogButtons(onDismiss = onDismiss, onConfirm = onConfirm)
            }
        }
    }
}
