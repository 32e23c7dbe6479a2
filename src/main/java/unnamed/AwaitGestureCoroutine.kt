/*
 * Runs a gesture handler, obtained from m with the stored text and action, inside a pointer input
 * scope. It restarts that handler for each new gesture.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

internal class AwaitGestureCoroutine(
	private val text: String,
	private val onAction: () -> Unit,
) {

	suspend operator fun invoke(pointerInputScope : PointerInputScope) {
		@Suppress("UNCHECKED_CAST")
		val gesture = androidx.compose.material3.m(text, onAction, null) as suspend AwaitPointerEventScope.() -> Unit
		pointerInputScope.awaitEachGesture(gesture)
	}
}
