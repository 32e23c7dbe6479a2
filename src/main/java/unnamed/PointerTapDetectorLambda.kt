package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Detects tap gestures on the pointer input, handling only presses.
 */
internal class PointerTapDetectorLambda : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Only onPress is supplied, so taps, double taps and long presses get no handling here.
        scope
            .detectTapGestures(
                onPress = GestureActionLambda(3, 0, null),
            )
    }
}
