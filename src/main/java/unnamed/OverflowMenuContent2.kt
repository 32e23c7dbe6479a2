/*
 * Adds two checkbox filters to an overflow menu. Each filter shows a flag from ActionsState and,
 * on change, sends a fixed action to the model.
 */
package unnamed

import androidx.compose.runtime.Composable

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.actions.ActionsState
import com.pelrafen.an4.ui.utils.MenuCheckboxItem
import com.pelrafen.an4.ui.utils.OverflowMenuScope

@Composable
private fun OverflowMenuScope.OverflowMenuContent2(
    state: ActionsState,
    model: ActionsModel
) {
    // The new checked value is ignored. The box changes only when the model updates
    // state.onlyUserDefined.
    MenuCheckboxItem(
        textID = R.string.onlyUserDefined,
        state = state.onlyUserDefined,
        onCheckedChange = { model.applyAction(
            CHANGE_USER_FILTER_ACTION
        ) }
    )
    // This follows the same pattern for the added-to-menu filter.
    MenuCheckboxItem(
        textID = R.string.onlyAddedToMenu,
        state = state.onlyAddedToMenu,
        onCheckedChange = { model.applyAction(
            CHANGE_MENU_FILTER_ACTION
        ) }
    )

}
