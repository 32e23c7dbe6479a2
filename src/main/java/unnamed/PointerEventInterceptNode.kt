/*
 * A pointer input node that runs a callback only during the Initial pass. In that pass events
 * travel from parents to children, so the callback sees each event before descendants handle it.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize

/**
 * Node that hands pointer events of the [PointerEventPass.Initial] pass to [onEvent].
 */
class PointerEventInterceptNode : Modifier.Node(), PointerInputModifierNode {
  /**
   * Must be assigned before the first event arrives, or reading the lateinit property throws.
   */
  lateinit var onEvent: (event: PointerEvent) -> Unit

  override fun onPointerEvent(
    pointerEvent: PointerEvent,
    pass: PointerEventPass,
    bounds: IntSize
  ) {
    if (pass == PointerEventPass.Initial) onEvent(pointerEvent)
  }

  override fun onCancelPointerInput() {

  }

  override fun sharePointerInputWithSiblings(): Boolean = false
}
