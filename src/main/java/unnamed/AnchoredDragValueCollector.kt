/*
 * Coroutine block that reads the draggable state's current value when it runs and passes it to
 * onValueChange.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState
import kotlinx.coroutines.CoroutineScope

internal class AnchoredDragValueCollector<T> (private val onValueChange: Function1<T, Unit>, private val state: AnchoredDraggableState<T>) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    onValueChange.invoke(state.currentValue);
  }
}
