/*
 * Maps a Material 3 style clickable-surface parameter set onto the Material (M2) Surface. Every
 * argument passes straight through, except that tonalElevation becomes elevation and ripple
 * becomes indication.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

@Composable
fun SurfaceContent3(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    color: Color,
    contentColor: Color,
    border: BorderStroke?,
    tonalElevation: Dp,
    interactionSource: MutableInteractionSource,
    ripple: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    content: @Composable () -> Unit
) {
    // A null ripple gives the Surface no press indication. The shape, border and elevation still
    // come from the caller unchanged.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        border = border,
        elevation = tonalElevation,
        interactionSource = interactionSource,
        indication = ripple,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        content = content,
    )
}
