/*
 * A lambda that pushes the dismiss callback, popup properties, test tag and layout direction into
 * an existing PopupLayout each time it is invoked.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties

class PopupUpdateLambda(
  val popupLayout: PopupLayout,
  val onDismissRequest: (() -> Unit)?,
  val properties: PopupProperties,
  val testTag: String,
  val layoutDirection: LayoutDirection
) : () -> Unit {
  override fun invoke() {
    popupLayout.updateParameters(
      onDismissRequest = onDismissRequest,
      properties = properties,
      testTag = testTag,
      layoutDirection = layoutDirection
    )
  }
}
