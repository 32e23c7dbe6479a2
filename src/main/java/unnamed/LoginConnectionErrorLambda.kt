/*
 * Replaces the login model state with a copy whose cloud loading is a HOST connection error; a
 * null state stays null.
 */
package unnamed

import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loginConnectionErrorLambda(model: LoginModel) {
    model.mutableState.value = model.state.value?.copy(loadingCloud = Loading.Error(error = ConnectionError(ConnectionError.Reason.HOST)))
}
