/*
 * Draws a clickable surface. A single modifier chain sets the minimum touch size, then applies the
 * shape, background, border and shadow, then adds click handling, and the content sits in a box
 * that uses that chain.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

@Composable
internal fun SurfaceContent2(
  modifier: Modifier,
  shape: Shape,
  color: Color,
  tonalElevation: Dp,
  border: BorderStroke?,
  shadowElevation: Dp,
  interactionSource: MutableInteractionSource?,
  indication: Indication?,
  enabled: Boolean,
  onClickLabel: String?,
  role: Role?,
  onClick: () -> Unit,
  content: @Composable () -> Unit
) {
  // Because `minimumInteractiveComponentSize` comes first, the surface drawing and the click
  // target both cover the enlarged bounds. The background is `surfaceColorAtElevation`'s result
  // for the given color, the ambient elevation overlay and `tonalElevation`.
  val m = modifier
    .minimumInteractiveComponentSize()
    .surface(
      shape = shape,
      backgroundColor = surfaceColorAtElevation(
        color,
        LocalElevationOverlay.current,
        tonalElevation
      ),
      border = border,
      elevation = shadowElevation
    )
    .then(
      Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClick
      )
    )

  // `propagateMinConstraints` passes the box's minimum size on to `content`, so the child is at
  // least as large as the interactive minimum.
  Box(
    propagateMinConstraints = true,
    modifier = m,
    contentAlignment = Alignment.TopStart
  ) { content() }
}
