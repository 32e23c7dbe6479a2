package unnamed

import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

/** Restores a [TextIndent] saved as a list of its first line and rest line indents. */
object TextIndentRestorer : (Any?) -> TextIndent {

  // The only saver class that restores a saved `false` instead of treating it as null.
  private const val NON_NULL_VALUE_CLASS_SAVER =
    "androidx.compose.ui.text.SaversKt\$NonNullValueClassSaver\$1"

  override fun invoke(value: Any?): TextIndent {
    // A value that is not a list throws ClassCastException, and a list with fewer than two entries
    // throws IndexOutOfBoundsException.
    val list = value as List<Any>

    val firstSaved = list[0]
    val firstSaver = TextUnit.Saver
    val firstLine =
      if ((firstSaved == false && firstSaver.javaClass.name != NON_NULL_VALUE_CLASS_SAVER) || firstSaved == null) {
        null
      } else {
        firstSaver.restore(firstSaved)
      }

    val restSaved = list[1]
    val restSaver = TextUnit.Saver
    val restLine =
      if ((restSaved == false && restSaver.javaClass.name != NON_NULL_VALUE_CLASS_SAVER) || restSaved == null) {
        null
      } else {
        restSaver.restore(restSaved)
      }

    // A first or rest indent that comes back null throws NullPointerException here.
    return TextIndent(firstLine!!, restLine!!)
  }
}
