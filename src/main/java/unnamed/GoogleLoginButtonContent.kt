/*
 * Fills a Row with the Google "G" logo, a spacer and the localized sign-in label. As a RowScope
 * extension, it must be called from a Row content lambda, such as a button's content.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin

// Content of the Google sign-in button.
@Composable
internal fun RowScope.GoogleLoginButtonContent() {
    // The content description is null because the label next to it already names the action.
    Image(
        painter = painterResource(id = R.drawable.ic_google_g_logo),
        contentDescription = null,
    )
    Spacer(modifier = Modifier.size(Margin.l))
    // The text is drawn in the theme's background color, not the usual on-surface color.
    Text(
        text = stringResource(R.string.login_with_google),
        color = MaterialTheme.colorScheme.background
    )
}
