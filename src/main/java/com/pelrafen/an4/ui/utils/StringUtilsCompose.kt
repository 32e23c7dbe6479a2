/*
 * Maps a connection failure's reason to a string resource id for showing the user. Any reason
 * without its own message falls back to the generic unknown-error string.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.runtime.Composable
import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an4.R

@Composable
fun ConnectionError.description(): Int = when (reason) {
    ConnectionError.Reason.AUTH -> R.string.connection_error_auth

    ConnectionError.Reason.NAME -> R.string.server_name_collision
    ConnectionError.Reason.VERSION -> R.string.connection_error_version
    ConnectionError.Reason.HOST -> R.string.connection_error_url
    ConnectionError.Reason.OFFLINE -> R.string.connection_error_offline
    ConnectionError.Reason.REDIRECT -> R.string.connection_error_redirected
    ConnectionError.Reason.PASSW_EMPTY -> R.string.connection_error_password_empty
    ConnectionError.Reason.PASSW_UNSUPPORTED -> R.string.connection_error_password_invalid
    // The OTP reason returns the otp_code string rather than one of the connection_error_ strings.
    ConnectionError.Reason.OTP -> R.string.otp_code

    else -> R.string.connection_error_unknown
}
