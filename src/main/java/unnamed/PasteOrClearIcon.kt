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
