/*
 * Repeats a DatePickerHeader call with the arguments captured from an earlier composition and
 * serves as a recomposition entry point.
 */
package unnamed

import androidx.compose.material3.DatePickerHeader
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class DatePickerHeaderLambda(
  val modifier: Modifier,
  val headerContent: Function2<Composer?, Int, Unit>,
  val containerColor: Color,
  val contentColor: Color,
  val tonalElevation: Dp,
  val dateContent: Function2<Composer?, Int, Unit>,
  val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

  override operator fun invoke(composer: Composer, changed: Int) {
    // The incoming changed value is ignored. The stored flags get their lowest bit set, which
    // forces the header to recompose, and then pass through updateChangedFlags.
    var updatedFlags = updateChangedFlags(changedFlags or 1)
    var container = containerColor
    var content = contentColor
    var elevation = tonalElevation
    var invocation = dateContent
    DatePickerHeader(modifier, headerContent, container, content, elevation, invocation, composer, updatedFlags)
  }
}
