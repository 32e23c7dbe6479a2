/*
 * Describes a failed one-time-password check: the error key, the message, and attempt counters
 * kept as strings.
 */
package com.pelrafen.an3.model.cloud

data class OTPError(
    val description: String = "",
    val key: String = "",
    val values: Values = Values(),
) {
    data class Values(
        val otpLoginAttemptsLeft: String = "",
        val otpLoginRetryAfterSec: String = "",
    )

    companion object {
        /**
         * Compare these with key to tell a lockout apart from a wrong code.
         */
        const val errorNoAttempts = "error.otp.too.many.failed.attempts"
        const val errorOtpWrong = "error.otp.wrong"
    }
}
