package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Scrim as MaterialScrim
import androidx.compose.material3.Scrim as Material3Scrim

/**
 * Drawer scrim: [mode] 0 draws the Material one, any other value the Material 3 one.
 */
class ScrimContent(
    private val isOpen: Boolean,
    private val onClose: () -> Unit,
    private val onTap: () -> Float,
    private val color: Color,
    private val mode: Int,
) {

    @Composable
    operator fun invoke() {
        // Both branches take the same four arguments in the same order. Only one scrim is composed
        // per call.
        if (mode == 0) {
            MaterialScrim(isOpen, onClose, onTap, color)
        } else {
            Material3Scrim(isOpen, onClose, onTap, color)
        }
    }
}
