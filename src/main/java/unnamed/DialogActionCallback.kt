/*
 * Runs one dialog action chosen by id: it reads the shared state, casts it to the type that action
 * expects (Calendar for 1 and 2, String for 3 and 4) and passes the result, or a fixed action
 * object, to callback.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an3.model.axxonnext.alerts.Severity
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.main.AccountAction
import com.pelrafen.an4.ui.utils.millis
import java.util.Calendar

// id selects which dialog action this callback performs
internal class DialogActionCallback(
  private val id: Int,
  private val state: MutableState<Any?>,
  private val callback: ((Any?) -> Unit)?,
) : () -> Unit {
  override fun invoke() {
    when (id) {
      0 -> {
        callback!!("")
        state.value = false
      }
      // Only this branch tolerates a null callback; every other one uses !! and throws when it is
      // null.
      1 -> callback?.invoke(state.value as Calendar)
      2 -> callback!!(millis(state.value as Calendar))
      3 -> callback!!(state.value as String?)
      4 -> callback!!(Action.CompleteAlert(Severity.warning, state.value as String))
      5 -> {
        state.value = false
        callback!!(AccountAction.DialogAccounts())
      }
      else -> {
        state.value = false
        callback!!(AccountAction.Login())
      }
    }
  }
}
