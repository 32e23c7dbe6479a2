/*
 * A composable modifier factory that turns a minimum and maximum line count into a height range
 * for text in the given style. It measures the laid-out height of one placeholder line and of two,
 * treats their difference as the height of each extra line, and extrapolates from the one-line
 * height. The remembered values are keyed on density, font resolver, style, layout direction and
 * resolved typeface, so the measurements are redone whenever any of these changes.
 */
package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.EmptyTextReplacement
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.validateMinMaxLines
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Dp

class HeightInLinesModifier(
  val minLines: Int,
  val maxLines: Int,
  val textStyle: TextStyle
) : @Composable (Modifier) -> Modifier {
  @Composable
  override fun invoke(modifier: Modifier): Modifier {
    validateMinMaxLines(minLines = minLines, maxLines = maxLines)
    // The default range, one line up to unbounded, needs no constraint, so a plain Modifier is
    // returned before any font resolution or measurement.
    if (minLines == 1 && maxLines == Int.MAX_VALUE) return Modifier
    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val layoutDirection = LocalLayoutDirection.current
    val resolvedStyle =
      remember(textStyle, layoutDirection) { resolveDefaults(textStyle, layoutDirection) }
    val typeface = remember(fontFamilyResolver, resolvedStyle) {
      fontFamilyResolver.resolve(
        fontFamily = resolvedStyle.fontFamily,
        fontWeight = resolvedStyle.fontWeight ?: FontWeight.Normal,
        fontStyle = resolvedStyle.fontStyle ?: FontStyle.Normal,
        fontSynthesis = resolvedStyle.fontSynthesis ?: FontSynthesis.All
      )
    }
    // Keying on typeface.value reruns the measurement when the resolved typeface changes, such as
    // after a font finishes loading.
    val minHeight = remember(density, fontFamilyResolver, textStyle, layoutDirection, typeface.value) {
      computeSizeForDefaultText(
        resolvedStyle,
        density,
        fontFamilyResolver,
        EmptyTextReplacement,
        1
      ).height
    }

    val maxHeight = remember(density, fontFamilyResolver, textStyle, layoutDirection, typeface.value) {
      computeSizeForDefaultText(
        resolvedStyle,
        density,
        fontFamilyResolver,
        "$EmptyTextReplacement\n$EmptyTextReplacement",
        2
      ).height
    }
    val extraHeightForEachLine = maxHeight - minHeight
    val minHeightOrNull = when (minLines) {
      1 -> null
      else -> minHeight + (minLines - 1) * extraHeightForEachLine
    }
    // maxLines can be set to Int.MAX_VALUE, meaning no upper bound
    val maxHeightOrNull = when (maxLines) {
      Int.MAX_VALUE -> null
      else -> minHeight + (maxLines - 1) * extraHeightForEachLine
    }
    // The pixel heights are converted to Dp using the current density, and an unset bound becomes
    // Dp.Unspecified, which heightIn leaves unconstrained.
    return Modifier.heightIn(
      min = minHeightOrNull?.let { with(density) { it.toDp() } } ?: Dp.Unspecified,
      max = maxHeightOrNull?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
    )
  }
}
