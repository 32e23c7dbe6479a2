package unnamed

import androidx.compose.material.SnackbarData
import androidx.compose.material.toMillis
import androidx.compose.ui.platform.AccessibilityManager

import kotlinx.coroutines.delay

// Effect body: dismisses the snackbar once its display duration has elapsed.
private suspend fun SnackbarData?.dismissAfterDelay(accessibilityManager: AccessibilityManager) {
    // A null snackbar schedules nothing.
    this?.let { data ->
        val duration = data.duration.toMillis(
            data.actionLabel != null,
            accessibilityManager
        )
        // If the effect is cancelled during the delay, dismiss is never called.
        delay(duration)
        data.dismiss()
    }
}
