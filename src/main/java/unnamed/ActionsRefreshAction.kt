package unnamed

import com.pelrafen.an4.ui.actions.ActionsModel

/**
 * Pull-to-refresh of the actions screen: reloads the model's action list.
 */
class ActionsRefreshAction(
    private val model: ActionsModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        model.refresh()
    }
}
