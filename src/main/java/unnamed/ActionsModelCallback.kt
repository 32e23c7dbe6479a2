package unnamed

import androidx.compose.runtime.DisposableEffectScope
import com.pelrafen.an4.ui.actions.ActionsModel

// Mode 0: refresh effect; 1: search text; 2: "only user defined" toggle; otherwise: "only added to menu" toggle.
internal class ActionsModelCallback(
    private val model: ActionsModel,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // Refreshes once when the effect enters the composition; the dispose handler does
            // nothing.
            val scope = p1 as DisposableEffectScope
            model.refresh()
            scope.onDispose { }
        }
        1 -> {
            model.search(p1 as String)
            // The setters' results are dropped, and each branch returns Unit to fill the Any?
            // result.
            Unit
        }
        2 -> {
            model.setOnlyUserDefined(p1 as Boolean)
            Unit
        }
        else -> {
            model.setOnlyAddedToMenu(p1 as Boolean)
            Unit
        }
    }
}
