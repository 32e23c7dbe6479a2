package unnamed

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class PointerEventCollector(
    val onMotionEvent: (motionEvent: MotionEvent) -> Unit
) {
    // Forwards the MotionEvent of every pointer event seen in the initial pass.
    suspend operator fun AwaitPointerEventScope.invoke() {
        while (true) {
            // The Initial pass sees events before descendants do. The loop ends only by
            // cancellation.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            // Events without a platform MotionEvent are skipped.
            event.motionEvent?.let {
                onMotionEvent(it)
            }
        }
    }
}
