/*
 * Handles a failed connection test by logging it and writing a copy of the edit-connection state
 * whose test field holds an error wrapping the throwable.
 */
package unnamed

import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an4.ui.edit_connection.EditConnectionModel
import com.pelrafen.an4.ui.edit_connection.EditConnectionState
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

class ConnectionErrorHandler(
    private val model: EditConnectionModel
) {
    fun handle(error: Throwable) {
        Timber.e(error, "test connection error")
        val data = model._state
        // A null state gives a null copy, and that null is written back.
        val value = model.state.value as EditConnectionState?
        data.value = value?.copy(
            test = Loading.Error(error = ConnectionError(error))
        )
    }
}
