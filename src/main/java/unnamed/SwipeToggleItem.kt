/*
 * Renders one equal-width, centred cell of a row that reports focus changes to a remembered
 * handler and calls onItemSelected with its item when tapped.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * Generic over T, so any item type can be passed; content runs with item as its receiver.
 */
@Composable
fun <T> RowScope.SwipeToggleItem(
    highlightColor: Color,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    onItemSelected: (T) -> Unit,
    item: T,
    textColor: MutableState<Color>,
    content: @Composable T.() -> Unit
) {
    // Keyed on highlightColor, so a new handler is built only when highlightColor changes; a
    // different textColor alone keeps the old one.
    val focusHandler = remember(highlightColor) { FocusStateHandler(textColor, highlightColor) }

    // weight(1f) splits the row width evenly among siblings with the same weight, and padding
    // comes before clickable, so taps in the margin do not select the item.
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .padding(horizontal = Margin.m, vertical = Margin.t)
            .onFocusChanged(focusHandler)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                // clickable only while the flag is off
                enabled = !enabled,
                onClick = { onItemSelected(item) },
            ),
        contentAlignment = Alignment.Center,
        content = { item.content() }
    )

}
