/*
 * Exposes, as Compose State, whether accessibility is on together with at least one requested
 * service. onAccessibilityStateChanged stores the global flag in enabledState, and each read of
 * value combines it with the listeners' enabled flags.
 */
package unnamed

import android.accessibilityservice.AccessibilityServiceInfo
import android.os.Build
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import androidx.compose.material3.internal.`Listener$switchAccessListener$1`
import androidx.compose.material3.internal.`Listener$touchExplorationListener$1`
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class AccessibilityState(
    touchExploration: Boolean,
    switchAccess: Boolean,
) : AccessibilityStateChangeListener, State<Boolean> {

    val enabledState = mutableStateOf(false)

    /**
     * Evaluated on every read. It is false while enabledState is false, which is its initial
     * value, and also when neither listener exists or reports enabled.
     */
    override val value: Boolean
        get() = enabledState.value &&
                (touchExplorationListener?.enabled == true || switchAccessListener?.enabled == true)

    val touchExplorationListener = if (touchExploration) {
        `Listener$touchExplorationListener$1`()
    } else null

    /**
     * Stays null below API 33 (TIRAMISU), even when switchAccess is requested.
     */
    val switchAccessListener = if (switchAccess && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        `Listener$switchAccessListener$1`(this)
    } else null

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        enabledState.value = enabled
    }

    companion object {
        fun isSwitchAccessEnabled(accessibilityManager: AccessibilityManager): Boolean =
            accessibilityManager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_GENERIC
            ).any {
                // Services without a settings activity name never match.
                it.settingsActivityName?.contains("SwitchAccess") == true
            }
    }
}
