/*
 * Composable that renders a duration filter row from a request body and model, passing a timer
 * icon, title, current duration and remembered callbacks to FilterCount.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.utils.events.FilterCount
import com.pelrafen.an4.ui.utils.theme.iconz

class VmdaDurationFilterContent(
    val requestBody: VmdaSearchRequestBody,
    val model: VmdaModel,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val context = LocalContext.current
        val icon = iconz.Timer
        val title = R.string.vmda_duration
        // Falls back to 1 when conditions or durationSec is null.
        val count = requestBody.conditions?.durationSec ?: 1
        // Each remembered value is rebuilt only when its keys change: this one on context or
        // requestBody, the two below on model.
        val delete = remember(context, requestBody) { SettingsListItemContent(14, context, requestBody) }
        val clear = remember(model) { VmdaModelCallback(model, 7) }
        val onSettings = remember(model) { VmdaModelAction(model, 4) }
        FilterCount(icon, title, count, delete, clear, true, onSettings)
    }
}
