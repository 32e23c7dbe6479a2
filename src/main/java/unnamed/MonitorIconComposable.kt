/*
 * Draws the monitor icon from iconz inside a row, through one shared instance.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.rounded.Monitor
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.pelrafen.an4.ui.utils.theme.iconz

class MonitorIconComposable {
    @Composable
    operator fun invoke(scope: RowScope) {
        // A null content description leaves the icon without an accessibility label.
        with(scope) { Icon(iconz.Monitor, null) }
    }

    companion object {
        val instance = MonitorIconComposable()
    }
}
