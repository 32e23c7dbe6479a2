/*
 * Renders the screen or badge for one navigation target, with the mode fixed at construction
 * selecting what invoke draws.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.audit.AuditView
import com.pelrafen.an4.ui.inaccessible.InaccessibleView
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.PulseOnChange
import com.pelrafen.an4.utils.StringUtils

// mode 0 shows the audit view, mode 1 the inaccessible view, any other mode the badge
class NavTargetComposables(private val target: NavTarget, private val mode: Int) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Only modes 0 and 1 draw anything here; the badge is drawn only through BadgeIcon.
        when (mode) {
            0 -> {
                AuditView(target.serverId)
            }

            1 -> {
                InaccessibleView(target)
            }
        }
    }

    @Composable
    fun AnimatedVisibilityScope.BadgeIcon() {
        // The formatted string, not the raw count, is both the value PulseOnChange watches and the
        // text shown.
        val badge = StringUtils.formatLargeCount(target.badge)
        PulseOnChange(value = badge) {
            Text(text = badge)
        }
    }
}
