/*
 * Shows a paste icon while the OTP code is empty and a close icon otherwise. Clicking pastes the
 * clipboard text as the code when it is all digits, or clears the code.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.ContentPaste
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.login.LoginViewState
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
internal fun OtpPasteButtonContent(
        loginState: LoginViewState,
        clipboardManager: ClipboardManager,
        loginModel: LoginModel
) {
    Icon(
        imageVector = if (loginState.otpCode.isEmpty()) {
            iconz.ContentPaste
        } else {
            iconz.Close
        },
        contentDescription = null,
        modifier = Modifier.clickable {
            // This is the same test as the icon choice, so the action always matches the icon
            // shown.
            if (loginState.otpCode.isEmpty()) {
                // getText may return null, whose toString is "null". That string, and any text
                // with spaces or letters such as " 123456", fails the digit check and leaves the
                // code unchanged.
                val pastedText = clipboardManager
                    .getText()
                    .toString()
                if (pastedText.isDigits(false)) {
                    loginModel.setOtpCode(pastedText)
                }
            } else {
                loginModel.setOtpCode("")
            }
        }
    )
}

/** True when every character is a digit; an empty string passes only with allowEmpty. */
internal fun String.isDigits(allowEmpty: Boolean): Boolean = (allowEmpty || isNotEmpty()) && all { it.isDigit() }
