/*
 * Builds the help page's rows: policy and support open the feature URLs in an outside viewer, and
 * the version row shows the given text and ignores taps.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Policy
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.runtime.Composable
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.settings.PrefAction
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.utils.app_settings.Features

/** The help page: the privacy policy and support links of the app settings, and the version. */
@Composable
fun PrefsHelpViewContent(features: Features, context: Context, versionText: String) {
    val urls = features.urls()
    PrefAction(icon = Iconz.Policy, title = R.string.privacy_policy, onClick = { openUrl(context, urls.privacy) })
    PrefAction(icon = Iconz.SupportAgent, title = R.string.support, onClick = { openUrl(context, urls.support) })
    PrefAction(icon = Iconz.Info, title = R.string.version, summaryText = versionText, onClick = {})
}

/**
 * An empty address is skipped, so a tap on an unset link does nothing instead of starting a view
 * intent with an empty URI.
 */
private fun openUrl(context: Context, url: String) {
    if (url.isNotEmpty()) {
        // NEW_TASK lets a context that is not an activity start the viewer.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
