/*
 * Copies the login state with cloud loading set to in progress; a null state stays null.
 */
package unnamed

import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.utils.Loading

class LoginLoadingState(private val model: LoginModel) {
    suspend operator fun invoke() {
        model.mutableState.value = model.state.value?.copy(loadingCloud = Loading.Progress())
    }
}
