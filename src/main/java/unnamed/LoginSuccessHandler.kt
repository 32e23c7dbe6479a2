/*
 * After a successful cloud login, logs the provider, makes the profile screen the new back stack
 * root, clears the entered credentials and one-time code, and marks cloud loading as successful.
 */
package unnamed

import com.pelrafen.an3.model.cloud.LoginResponse
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.login.OtpMethod
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget
import com.fendetor.appyx.components.backstack.operation.newRoot
import timber.log.Timber

class LoginSuccessHandler(private val model: LoginModel) {
    suspend fun handle(response: LoginResponse) {
        Timber.i("login success: ${response.loginProvider}")
        App.backstack?.newRoot(NavTarget.Profile(true))
        // When state holds null, copy is skipped and mutableState is set to null.
        model.mutableState.value = model.state.value?.copy(
            userCloud = "",
            paswCloud = "",
            loadingCloud = Loading.Success(),
            otpCode = "",
            otpMethod = OtpMethod.None,
        )
    }
}
