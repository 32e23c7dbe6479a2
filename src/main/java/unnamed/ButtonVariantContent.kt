/*
 * Holds every argument of a Material 3 button call and, when invoked during composition, draws one
 * of five button styles picked by an integer. The same ten arguments go unchanged to whichever
 * style is picked. Because every parameter is supplied, the caller's shape, colors, elevation,
 * border and padding apply in every case, and none of the picked style's own defaults are used.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Draws the button style selected by [variant] with the captured arguments.
 */
internal class ButtonVariantContent(
  private val `$onClick`: () -> Unit,
  private val variantModifier: Modifier,
  private val `$enabled`: Boolean,
  private val `$shape`: Shape,
  private val `$colors`: ButtonColors,
  private val `$elevation`: ButtonElevation?,
  private val `$border`: BorderStroke?,
  private val `$contentPadding`: PaddingValues,
  private val `$interactionSource`: MutableInteractionSource?,
  private val `$content`: @Composable RowScope.() -> Unit,
  private val variant: Int,
) {
  /**
   * Must be called from a composable context, since it emits the chosen button into the current
   * composition.
   */
  @Composable
  operator fun invoke() {
    // Values 0 to 3 each pick one specific style; any other value, negatives included, falls
    // through to the text button.
    when(variant) {
      // Arguments are passed by position, so every branch must keep the order onClick, modifier,
      // enabled, shape, colors, elevation, border, contentPadding, interactionSource, content.
      0 -> androidx.compose.material3.Button(
        `$onClick`,
        variantModifier,
        `$enabled`,
        `$shape`,
        `$colors`,
        `$elevation`,
        `$border`,
        `$contentPadding`,
        `$interactionSource`,
        `$content`,
      )

      1 -> androidx.compose.material3.ElevatedButton(
        `$onClick`,
        variantModifier,
        `$enabled`,
        `$shape`,
        `$colors`,
        `$elevation`,
        `$border`,
        `$contentPadding`,
        `$interactionSource`,
        `$content`,
      )

      2 -> androidx.compose.material3.FilledTonalButton(
        `$onClick`,
        variantModifier,
        `$enabled`,
        `$shape`,
        `$colors`,
        `$elevation`,
        `$border`,
        `$contentPadding`,
        `$interactionSource`,
        `$content`,
      )

      3 -> androidx.compose.material3.OutlinedButton(
        `$onClick`,
        variantModifier,
        `$enabled`,
        `$shape`,
        `$colors`,
        `$elevation`,
        `$border`,
        `$contentPadding`,
        `$interactionSource`,
        `$content`,
      )

      else ->  androidx.compose.material3.TextButton(
        `$onClick`,
        variantModifier,
        `$enabled`,
        `$shape`,
        `$colors`,
        `$elevation`,
        `$border`,
        `$contentPadding`,
        `$interactionSource`,
        `$content`,
      )
    }
  }
}
