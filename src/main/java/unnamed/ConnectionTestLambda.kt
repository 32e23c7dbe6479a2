/*
 * Success callback for a connection test that logs the success and sets the model's state to a
 * copy with test set to Loading.Success.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.ui.edit_connection.EditConnectionModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

class ConnectionTestLambda(val model: EditConnectionModel) : suspend (Client) -> Unit {

    override suspend fun invoke(client: Client) {
        Timber.i("test connection success")
        model._state.value = model.state.value?.copy(test = Loading.Success())
    }
}
