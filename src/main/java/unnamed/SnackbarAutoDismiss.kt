/*
 * Waits for the snackbar's display time and then dismisses it. A null snackbar returns at once.
 */
package unnamed

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.toMillis
import androidx.compose.ui.platform.AccessibilityManager
import kotlinx.coroutines.delay

internal suspend fun snackbarAutoDismiss(
    snackbarData: SnackbarData?,
    accessibilityManager: AccessibilityManager?
) {
    snackbarData?.let {
        // The wait depends on whether an action label is set and on the accessibility manager.
        val duration = it.visuals.duration.toMillis(
            hasAction = it.visuals.actionLabel != null,
            accessibilityManager = accessibilityManager
        )
        delay(duration)
        it.dismiss()
    }
}
