/*
 * Logs the throwable, then copies the current state with loading set to Loading.Error. A null
 * state stays null.
 */
package unnamed

import com.pelrafen.an4.ui.debug.DebugModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

fun DebugModel.handleError(throwable: Throwable) {
    Timber.e(throwable, "error")
    this._state.value = state.value?.copy(
        loading = Loading.Error(error = throwable)
    )
}
