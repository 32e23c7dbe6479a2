/*
 * Holds the tokens and one-time-password flags from a login, plus the provider that the caller
 * sets later.
 */
package com.pelrafen.an3.model.cloud

class LoginResponse : BaseResponse() {
    var accessToken = ""
    var refreshToken = ""
    var totpEnabledProviders = listOf<String>()

    var enabledOTP = false
    var needOTPCheck = false
    var loginProvider: LoginProvider = LoginProvider.Unknown

    fun hasEmailOtpProvider(): Boolean = enabledOTP && needOTPCheck

    /**
     * Needs the exact lowercase "microsoft" in totpEnabledProviders.
     */
    fun hasMicrosoftOtpProvider(): Boolean = needOTPCheck && "microsoft" in totpEnabledProviders

    /**
     * Changes and returns this same instance, so it can be chained after parsing.
     */
    fun withLoginProvider(provider: LoginProvider): LoginResponse {
        loginProvider = provider
        return this
    }
}
