/*
 * Reads state.a.value afresh on each call and returns whatever it currently holds.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.TextLayoutState

class TextLayoutValueLambda(
  val state: TextLayoutState,
) : () -> Any? {
  override fun invoke(): Any? {
    return state.a.value
  }
}
