/*
 * Renders an account card as a full-width padded column. At the top, a row is aligned to its top
 * edge and holds the avatar slot beside a text column. Below that come an optional warning view
 * and then the leadingContent slot. The text column holds a single-line title and up to three
 * label–value entries, each shown only when its string is non-empty. Only the server URL entry
 * reacts to taps, which open the URL with an ACTION_VIEW intent from the current context.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.main.AccountInfoItem
import com.pelrafen.an4.ui.main.LegacyVersionWarningView
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun ColumnScope.AccountCardContent(
    showExtra: Boolean,
    leadingContent: @Composable () -> Unit,
    avatarContent: @Composable () -> Unit,
    title: String,
    serverUrl: String,
    address: String,
    appVersion: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Margin.spacing, vertical = Margin.l),
        verticalArrangement = Arrangement.spacedBy(Margin.m),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Margin.spacing),
            verticalAlignment = Alignment.Top,
        ) {
            avatarContent()
            Column(
                verticalArrangement = Arrangement.spacedBy(Margin.ms),
            ) {
                // Long titles are cut to one line with an ellipsis instead of wrapping.
                Text(
                    text = title,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // An empty URL hides the entry entirely, and any non-empty string is passed to
                // Uri.parse unchanged on tap.
                if (serverUrl.isNotEmpty()) {
                    val context = LocalContext.current
                    // The click lambda is remembered with context and serverUrl as keys, so the
                    // same instance is reused across recompositions until one of them changes.
                    AccountInfoItem(
                        modifier = Modifier.clickable(
                            onClick = remember(context, serverUrl) {
                                { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(serverUrl))) }
                            }
                        ),
                        title = stringResource(R.string.hint_server_url),
                        value = serverUrl,
                        highlighted = true
                    )
                }
                // This entry uses the same empty check but has no click handler.
                if (address.isNotEmpty()) {
                    AccountInfoItem(
                        title = stringResource(R.string.hint_server_url),
                        value = address,
                    )
                }
                if (appVersion.isNotEmpty()) {
                    AccountInfoItem(
                        title = stringResource(R.string.version),
                        value = appVersion,
                    )
                }
            }
        }
        // When showExtra is false nothing is placed here, so leadingContent follows the header row
        // directly, spaced by Margin.m.
        if (showExtra) {
            LegacyVersionWarningView()
        }
        leadingContent()
    }
}
