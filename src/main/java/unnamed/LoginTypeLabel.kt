/*
 * Shows a centred text that names the login method for the given LoginType.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.login.LoginType

@Composable
internal fun LoginTypeLabel(
    type: LoginType,
) {
  // This when has no else branch, so adding a LoginType value means adding its string here.
  val message = when (type) {
    LoginType.TV -> stringResource(R.string.login_from_other_device)
    LoginType.CLOUD -> stringResource(R.string.cloud_login)
    LoginType.LOCAL -> stringResource(R.string.direct_connction)
  }

  Text(
      text = message,
      textAlign = TextAlign.Center,
  )
}
