/*
 * Lays out a single list row: an optional icon box at the start, a text column that takes the
 * remaining width, and an optional trailing slot. The dp constants set the row's minimum height
 * and the offsets given to the text and trailing content. Which values are used depends on whether
 * an icon and an overline are present.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ListItemLayout {

    val OneLineHeight = 64.dp
    val TwoLineHeight = 72.dp

    val IconSize = 40.dp
    val IconStartPadding = 16.dp
    val IconVerticalPadding = 16.dp

    val StartPadding = 16.dp
    val EndPadding = 16.dp

    val TopTextBaseline = 24.dp

    val BottomTextBaseline = 20.dp

    val SingleLineTextOffset = 28.dp
    val SingleLineTextOffsetWithIcon = 32.dp

    val TextOffset = 20.dp
    val TextOffsetWithIcon = 20.dp

    val TrailingPadding = 16.dp

    @Composable
    fun ListItem(
        modifier: Modifier,
        icon: (@Composable () -> Unit)?,
        text: @Composable () -> Unit,
        secondaryText: @Composable () -> Unit,
        overlineText: (@Composable () -> Unit)?,
        trailing: (@Composable () -> Unit)?
    ) {
        // Height depends only on the icon: 72dp with an icon, 64dp without. heightIn sets a
        // minimum, so taller content still grows the row.
        val height = when {
            icon == null -> OneLineHeight
            else -> TwoLineHeight
        }
        Row(
            modifier = modifier
                .heightIn(min = height),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (icon != null) {
                // The box is at least 40 + 16 = 56dp wide and as tall as the row's minimum height.
                // It is padded 16dp at the start, top and bottom.
                Box(
                    modifier = Modifier
                        .sizeIn(minWidth = IconSize + IconStartPadding, minHeight = height)
                        .padding(
                            start = IconStartPadding,
                            top = IconVerticalPadding,
                            bottom = IconVerticalPadding
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    icon()
                }
            }
            // weight(1f) lets the text column fill the width left after the icon box and the
            // trailing slot.
            val startAndEndPadding = Modifier
                .weight(1f)
                .padding(start = StartPadding, end = EndPadding)
            when {
                // With an overline, the column gets offsets of 24dp and 20dp and shows the
                // overline above the text. secondaryText is not composed in this branch.
                overlineText != null ->
                    BaselinesOffsetColumn(listOf(TopTextBaseline, BottomTextBaseline), startAndEndPadding) {
                        overlineText()
                        text()
                    }

                else -> BaselinesOffsetColumn(
                    listOf(
                        when {
                            // First offset is 32dp with an icon and 28dp without. The second
                            // offset is 20dp either way, because both constants are equal.
                            icon != null -> SingleLineTextOffsetWithIcon
                            else -> SingleLineTextOffset
                        },
                        when {
                            icon != null -> TextOffsetWithIcon
                            else -> TextOffset
                        }
                    ), startAndEndPadding
                ) {
                    text()
                    secondaryText()
                }
            }

            when {
                // Trailing content gets the same first offset as single-line text: 32dp with an
                // icon, 28dp without. Nothing is composed when it is null.
                trailing != null -> {
                    OffsetToBaselineOrCenter(
                        offset = if (icon != null) SingleLineTextOffsetWithIcon else SingleLineTextOffset
                    ) {
                        trailing()
                    }
                }
            }
        }
    }
}
