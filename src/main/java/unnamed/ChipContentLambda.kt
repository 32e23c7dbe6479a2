/*
 * Lays out a chip's optional leading slot, its always-present label and its optional trailing icon
 * as children of one custom Layout. Each child is tagged with a layout id and handed to
 * ChipMeasurePolicies.chipContent for measuring and placing. The leading box holds either the
 * caller's own content or an icon tinted through LocalContentColor; the trailing icon is tinted
 * the same way.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ChipKt
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
private fun ChipContentLambda(
    minHeight: Dp,
    contentPadding: PaddingValues,
    leadingContent: @Composable (() -> Unit)?,
    leadingIconContent: @Composable (() -> Unit)?,
    trailingIconContent: @Composable (() -> Unit)?,
    leadingIconColor: Color,
    labelContent: @Composable () -> Unit,
    trailingIconColor: Color,
) {
    // Children are emitted only when their slot is non-null, so the Layout gets one to three
    // children, always including "label".
    Layout(
        content = {
            // Icon
            if (leadingContent != null || leadingIconContent != null) {
                // The box is emitted if either leading slot is set, and the id lets the measure
                // policy tell it from the other children.
                Box(Modifier.layoutId("leadingIcon"), contentAlignment = Alignment.Center) {
                    // When both are given, leadingContent wins and leadingIconContent is ignored;
                    // leadingContent also keeps the surrounding content colour instead of
                    // leadingIconColor.
                    if (leadingContent != null) {
                        leadingContent()
                    } else if (leadingIconContent != null) {
                        CompositionLocalProvider(
                            LocalContentColor provides leadingIconColor,
                            content = leadingIconContent
                        )
                    }
                }
            }
            // Label
            Row(
                modifier = Modifier
                    .layoutId("label")
                    .padding(horizontal = Dp(ChipKt.a), vertical = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label Row is always emitted, with empty vertical padding, so it can shrink
                // to its content height.
                labelContent()
            }
            // Trailing icon
            if (trailingIconContent != null) {
                // Size modifiers come before padding below: with minHeight 32dp and 8dp vertical
                // contentPadding, the inner content still gets at least 16dp.
                Box(Modifier.layoutId("trailingIcon"), contentAlignment = Alignment.Center) {
                    CompositionLocalProvider(
                        LocalContentColor provides trailingIconColor,
                        content = trailingIconContent
                    )
                }
            }
        },
        modifier = Modifier
            .defaultMinSize(minHeight = minHeight)
            .padding(contentPadding),
        measurePolicy = ChipMeasurePolicies.chipContent
    )
}
