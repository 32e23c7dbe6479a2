/*
 * Draws one row that shows and toggles the event updater service. The icon and the title reflect
 * isServiceStarted. Tapping the row and flipping the switch both go through one remembered
 * callback, which starts or stops the service via the starter. A row click inverts the current
 * state, while the switch passes its new checked value. The state comes from the constructor
 * value, not from the service, so the row changes only when the caller supplies a new
 * isServiceStarted.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.PlayCircleOutline
import androidx.compose.material.icons.rounded.StopCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService

/**
 * Card content of the event updater dialog: a clickable row with the service state icon,
 * its title and an on/off switch.
 */
class EventUpdaterCardContent(
    val starter: EventUpdaterService.Starter,
    val isServiceStarted: Boolean,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Rebuilt only when the starter instance changes. true starts the service, false stops it.
        val onCheckedChange: (Boolean) -> Unit = remember(starter) {
            { enabled: Boolean -> if (enabled) starter.start() else starter.stop() }
        }
        val started = isServiceStarted
        // Keyed on the callback and the state, so it is rebuilt when the state flips; with started
        // = true, a click calls onCheckedChange(false) and the service is stopped.
        val onClick = remember(onCheckedChange, started) { { onCheckedChange(!started); Unit } }
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = Margin.spacing, vertical = Margin.s),
            horizontalArrangement = Arrangement.spacedBy(Margin.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a null description, so it is decorative; the text beside it carries the
            // state in words.
            Icon(
                imageVector = if (started) iconz.PlayCircleOutline else iconz.StopCircle,
                contentDescription = null,
            )
            // The weight limits the title to the width left after the icon and switch are
            // measured, so a long title cannot push the switch out of the row.
            Text(
                text = stringResource(if (started) R.string.service_started else R.string.service_stopped),
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            // The switch reports its new checked value directly, so switching on while stopped
            // calls onCheckedChange(true) and starts the service.
            val onSwitch = remember(onCheckedChange, started) {
                { checked: Boolean -> onCheckedChange(checked); Unit }
            }
            Switch(checked = started, onCheckedChange = onSwitch)
        }
    }
}
