/*
 * Lays out a floating action button's icon and label in a row that switches between an expanded
 * form with side padding, a minimum width and start alignment, and a collapsed form with no
 * padding, the token container width and centred content.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.material3.tokens.FabPrimaryTokens
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ExtendedFabContent2(expanded: Boolean, icon: @Composable () -> Unit, label: @Composable () -> Unit) {
    // Both paddings drop to zero when collapsed, so the width comes from the minimum alone.
    val startPadding = if (expanded) Dp(FloatingActionButtonKt.a) else 0.dp
    val endPadding = if (expanded) Dp(FloatingActionButtonKt.c) else 0.dp
    Row(
        modifier = Modifier
            .sizeIn(minWidth = if (expanded) Dp(FloatingActionButtonKt.d) else FabPrimaryTokens.ContainerWidth)
            .padding(start = startPadding, end = endPadding),
        horizontalArrangement = if (expanded) Arrangement.Start else Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        // The icon shows in both states; only the label animates in and out with expansion.
        AnimatedVisibility(
            visible = expanded,
            enter = FloatingActionButtonKt.f,
            exit = FloatingActionButtonKt.e
        ) {
            label()
        }
    }
}
