/*
 * Holds an immutable snapshot of the login screen, with parallel field sets for cloud and direct
 * sign-in, each with its own Loading status, plus OTP, login-type and saved-login lists; the
 * defaults describe an idle, empty screen with CLOUD selected.
 */
package com.pelrafen.an4.ui.login

import com.pelrafen.an4.ui.utils.Loading

/**
 * As a data class, its state is changed through copy(), so each update produces a new instance
 * rather than mutating this one.
 */
data class LoginViewState(
    val urlCloud: String = "",
    val userCloud: String = "",
    val paswCloud: String = "",
    val loadingCloud: Loading = Loading.Idle,

    val urlDirect: String = "",
    val userDirect: String = "",
    val paswDirect: String = "",
    val nameDirect: String = "",
    val loadingDirect: Loading = Loading.Idle,

    val otpCode: String = "",

    val loginTypes: List<LoginType> = emptyList(),
    val currentLoginType: LoginType = LoginType.CLOUD,
    val loginByGoogleEnabled: Boolean = false,

    val loginsCloud: List<Login> = defaultCloudLogins,
    val loginsDirect: List<Login> = defaultDirectLogins,
    val loginsDemo: List<Login> = emptyList(),

    val otpMethod: OtpMethod = OtpMethod.None,
    val otpMethodsAvailable: List<OtpMethod> = emptyList(),

    val tvMode: Boolean = false,

    /** Сколько попыток ввода OTP ещё осталось (UI). */
    val otpLoginAttemptsLeft: Int = 0,
    /** Сколько секунд ждать до повторного ввода OTP (UI). */
    val otpLoginRetryAfterSec: Int = 0,
)
