/*
 * Disposable effect that hands the activity-result launcher to the permission state while the
 * effect is active, and sets it back to null on dispose.
 */
package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.google.accompanist.permissions.MutablePermissionState

internal class PermissionDisposableEffect(
    private val permissionState: MutablePermissionState,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (kind) {
        0 -> {
            permissionState.launcher = launcher
            // The onDispose result is what the effect returns; its block runs when the effect
            // leaves composition or restarts.
            scope.onDispose { permissionState.launcher = null }
        }
        else -> {
            permissionState.launcher = launcher
            scope.onDispose { permissionState.launcher = null }
        }
    }
}
