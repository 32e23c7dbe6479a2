/*
 * Logs a camera-loading failure and sets the model's state to a copy marked Loading.Error; a null
 * state stays null.
 */
package unnamed

import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

class MulticamErrorHandler(private val model: MulticamModel) {

    fun handle(error: Throwable) {
        Timber.e(error, "error show cameras")
        model._state.value = model.state.value?.copy(loading = Loading.Error())
    }
}
