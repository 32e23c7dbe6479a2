/*
 * Shows a clickable icon beside the otpCode field: a paste icon while the code is empty, otherwise
 * a close icon. A tap runs OtpPasteClickAction, which checks the same otpCode emptiness at tap
 * time to choose between pasting and clearing.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.ContentPasteGo
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.login.LoginViewState
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
fun PasteOrClearIcon(
    loginState: LoginViewState,
    clipboard: ClipboardManager,
    loginModel: LoginModel,
) {
    Icon(
        imageVector = if (loginState.otpCode.isEmpty()) {
            // Both icons come from the iconz set, and the choice is remade on each recomposition
            // from the current otpCode.
            iconz.ContentPasteGo
        } else iconz.Close,
        contentDescription = null,
        modifier = Modifier.clickable(
            onClick = remember(loginState, clipboard, loginModel) {
                OtpPasteClickAction(loginState, clipboard, loginModel, 1)
            }
        )
    )
}

/** Pastes the clipboard's digits into the empty code field, or clears the code. */
class OtpPasteClickAction(
    private val loginState: LoginViewState,
    private val clipboard: ClipboardManager,
    private val loginModel: LoginModel,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Read at tap time on the stored loginState, the same test that picked the icon.
        if (loginState.otpCode.isEmpty()) {
            val text = clipboard.getText().toString()
            // Clipboard text becomes the code only when isDigits(false) holds for it; otherwise
            // the tap changes nothing.
            if (text.isDigits(false)) loginModel.setOtpCode(text)
        } else {
            // Setting the empty string makes the next state's otpCode empty, which turns the icon
            // back to paste.
            loginModel.setOtpCode("")
        }
    }
}
