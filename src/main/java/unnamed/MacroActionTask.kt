package unnamed

import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an4.ui.actions.ActionsModel

/**
 * Marks [macroAction] in [model] when [mode] is 0, otherwise executes it.
 */
class MacroActionTask(
  val model: ActionsModel,
  val macroAction: MacroAction,
  val mode: Int
) : () -> Unit {
  override fun invoke() {
    // Every mode other than 0, including negative values, executes the action.
    when (mode) {
      0 -> model.mark(macroAction.id())
      else -> model.execute(macroAction)
    }
  }
}
