package unnamed

import androidx.compose.foundation.gestures.TransformScope

/**
 * Runs [block] on a [TransformScope] while the gesture state's isGesturing flag is set to true.
 */
class GestureFlagCoroutine(
    val gestureState: GestureState,
    val block: suspend TransformScope.() -> Unit
) {
    suspend fun TransformScope.run() {
        gestureState.isGesturing.value = true
        try {
            block()
        } finally {
            gestureState.isGesturing.value = false
        }
    }
}
