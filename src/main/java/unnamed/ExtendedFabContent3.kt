/*
 * Shows a Material 3 ExtendedFloatingActionButton whose click handler is the receiver lambda.
 * Every other parameter is passed through unchanged, and expanded controls whether the text
 * appears beside the icon.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
fun Function0<Unit>.ExtendedFabContent3(
    getText: @Composable () -> Unit, getIcon: @Composable () -> Unit, modifier: Modifier, getExpanded: Boolean, getShape: Shape, getContainerColor: Color, getContentColor: Color, getElevation: FloatingActionButtonElevation, getInteractionSource: MutableInteractionSource?
) {
    // No defaults are supplied here, so callers must provide the shape, colors, elevation and
    // modifier themselves.
    ExtendedFloatingActionButton(
        onClick = this,
        modifier = modifier,
        expanded = getExpanded,
        shape = getShape,
        containerColor = getContainerColor,
        contentColor = getContentColor,
        elevation = getElevation,
        interactionSource = getInteractionSource,
        text = getText,
        icon = getIcon
    )
}
