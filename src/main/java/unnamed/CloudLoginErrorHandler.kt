/*
 * Maps a failed cloud login onto the login model's state. It first clears the stored cloud
 * username in the background and resets the cloud client to database-backed token storage for the
 * saved account. HTTP 401 becomes an AUTH error, 403 becomes an OTP error carrying attempt and
 * retry counters parsed from the JSON body, and an OTP request exception moves the screen to OTP
 * method selection. Anything else becomes an OTHER error.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an3.model.cloud.OTPError
import com.pelrafen.an4.db.DBTokenStorageCloud
import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.login.OtpMethod
import com.pelrafen.an4.ui.utils.Loading
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

fun CloudLoginErrorHandler(
    t: Throwable,
    loginModel: LoginModel,
    user: String
) {
    // Launched on IO and not awaited, so the state updates below can land before the deletion
    // finishes.
    loginModel.viewModelScope.launch(Dispatchers.IO) {
        deleteCloudUsername(loginModel, user)
    }
    loginModel.cloudClient.tokenStorage =
        DBTokenStorageCloud(
            loginModel.db.accounts(),
            loginModel.prefs.cloudAccountId
        )
    Timber.e(t, "cloud login showError")

    when {
        t is HttpException && t.code() == 401 -> {
            loginModel.mutableState.value =
                loginModel.state.value?.copy(loadingCloud = Loading.Error(error = ConnectionError(reason = ConnectionError.Reason.AUTH)))
        }
        t is HttpException && t.code() == 403 -> {
            var errorOtp: OTPError? = null
            val errorResponse = (t as HttpException).response()
            val errorString = errorResponse?.errorBody()?.string()
            Timber.w("error string = $errorString")
            // A missing or malformed body is swallowed, leaving errorOtp null so both counters
            // become 0.
            try {
                val gson = Gson()
                errorOtp = gson.fromJson(errorString, OTPError::class.java)
            } catch (_: Exception) {
            }

            loginModel.state.value?.also {
                loginModel.mutableState.value = it.copy(
                    loadingCloud = Loading.Error(error = ConnectionError(reason = ConnectionError.Reason.OTP)),
                    otpLoginAttemptsLeft = errorOtp?.values?.otpLoginAttemptsLeft?.toIntOrNull() ?: 0,
                    otpLoginRetryAfterSec = errorOtp?.values?.otpLoginRetryAfterSec?.toIntOrNull() ?: 0
                )
            } ?: run { loginModel.mutableState.value = null }
        }
        t is IAxxonCloudClient.User.OtpRequestException -> {
            Timber.w("cloud login OTP request")

            val otpMethods: MutableList<OtpMethod> = ArrayList()
            if (t.loginResponse.hasEmailOtpProvider())
                otpMethods.add(OtpMethod.Email)
            if (t.loginResponse.hasMicrosoftOtpProvider())
                otpMethods.add(OtpMethod.Microsoft)
            // Email wins when both providers are offered; with neither, None is used and the list
            // stays empty.
            val otpMethod = otpMethods.firstOrNull() ?: OtpMethod.None
            // Stored as an ordinal, so reordering OtpMethod entries changes how saved values read
            // back.
            loginModel.prefs.otpRequestIndex = otpMethod.ordinal
            loginModel.prefs.cloudUsername = user
            loginModel.mutableState.value = loginModel.state.value?.copy(
                userCloud = user,
                loadingCloud = Loading.Idle,
                otpMethod = otpMethod,
                otpMethodsAvailable = otpMethods
            )
        }
        else -> {
            Timber.e(t, "cloud login error")
            loginModel.mutableState.value =
                loginModel.state.value?.copy(loadingCloud = Loading.Error(error = ConnectionError(reason = ConnectionError.Reason.OTHER)))
        }
    }
}
