/*
 * Builds a lifecycle callback for an AccessibilityState that, on each resume, seeds its enabled
 * flags from the AccessibilityManager and then registers the state and its optional listeners for
 * later changes.
 */
package unnamed

import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle

fun AccessibilityState.onResume(accessibilityManager: AccessibilityManager): (Lifecycle.Event) -> Unit =
    { event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // The current value is read before registering, so the state is right even if no
            // change callback ever arrives.
            enabledState.value = accessibilityManager.isEnabled
            accessibilityManager.addAccessibilityStateChangeListener(this)
            touchExplorationListener?.let { listener ->
                listener.setEnabled(accessibilityManager.isTouchExplorationEnabled)
                accessibilityManager.addTouchExplorationStateChangeListener(listener)
            }
            // Switch access tracking only runs on API 33 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                switchAccessListener?.let { listener ->
                    listener.setEnabled(accessibilityManager.isSwitchAccessEnabled())
                    val accessibilityApi33 = AccessibilityApi33
                    accessibilityApi33.addAccessibilityServicesStateChangeListener(
                        accessibilityManager = accessibilityManager,
                        listener = listener
                    )
                }
            }
        }
    }
