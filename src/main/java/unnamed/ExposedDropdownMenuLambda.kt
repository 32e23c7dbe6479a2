/*
 * Renders Material 3 dropdown menu content for an exposed dropdown box from arguments captured
 * earlier. Invoking it forwards them unchanged, except that the modifier is first sized against
 * the box's anchor.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuContent
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class ExposedDropdownMenuLambda(
  private val scope: ExposedDropdownMenuBoxScope,
  private val modifier: Modifier,
  private val expanded: Boolean,
  private val transitionState: MutableTransitionState<Boolean>,
  private val menuState: MutableState<Boolean>,
  private val scrollState: ScrollState,
  private val shape: Shape,
  private val containerColor: Color,
  private val minWidth: Dp,
  private val maxHeight: Dp,
  private val border: BorderStroke?,
  private val content: @Composable ColumnScope.() -> Unit,
) {
  /**
   * exposedDropdownSize is a member of ExposedDropdownMenuBoxScope, so it is reachable only inside
   * with(scope). The expanded value is passed as its flag, which in Material 3 decides whether the
   * menu matches the anchor's width.
   */
  @Composable
  operator fun invoke() =
    DropdownMenuContent(with(scope) { modifier.exposedDropdownSize(expanded) }, transitionState, menuState, scrollState, shape, containerColor, minWidth, maxHeight, border, content)
  
}
