package unnamed

import androidx.compose.material.icons.rounded.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.actions.ActionsState
import com.pelrafen.an4.ui.utils.theme.iconz

/**
 * Leading pin of an action row: checked while the action is marked (added to the menu); a tap
 * marks or unmarks it.
 */
class ActionItemContent(
    private val model: ActionsModel,
    private val action: MacroAction,
    private val state: ActionsState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconToggleButton(
            checked = state.actionMarkedIds.contains(action.id()),
            onCheckedChange = { model.mark(action.id()) },
        ) {
            Icon(iconz.PushPin, contentDescription = null)
        }
    }
}
