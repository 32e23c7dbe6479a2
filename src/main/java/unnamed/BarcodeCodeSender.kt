/*
 * Logs the sent code and publishes the model's current state with a successful loading result
 * holding that code, or null if no state exists.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.ui.barcode.BarcodeModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

class BarcodeCodeSender(
    private val code: String,
    private val model: BarcodeModel,
) {

    suspend operator fun invoke(client: Client) {
        Timber.d("code has been sent: $code")
        model._state.value = model.state.value?.copy(Loading.Success(code))
    }
}
