/*
 * Builds the content of an exposed dropdown box for choosing a stream. It shows a clickable anchor
 * row with a label, the selected stream's name when there is one, and an up or down arrow, then
 * the dropdown menu filled by StreamMenuContent. The shared MutableState expanded is the open or
 * closed flag: the row click toggles it, dismissal clears it, and it is passed on to
 * StreamMenuContent. enabled gates the click, the arrow and the menu's visibility.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelrafen.an4.ui.camera.StreamItem
import com.pelrafen.an4.ui.camera.phrasedName
import com.pelrafen.an4.ui.utils.TextAutoSize
import com.pelrafen.an4.ui.utils.theme.Margin

private class StreamChooserDropdownContent(
    private val enabled: Boolean,
    private val expanded: MutableState<Boolean>,
    private val text: String,
    private val streamItem: StreamItem?,
    private val selectionEnabled: Boolean,
    private val streams: List<StreamItem>,
    private val onSelect: (StreamItem) -> Unit,
) : @Composable ExposedDropdownMenuBoxScope.() -> Unit {
    @Composable
    override fun invoke(box: ExposedDropdownMenuBoxScope) {
        // menuAnchor is a member of the box scope, so it is taken through with(box) and attached
        // to the row, which the menu then positions itself against.
        val menuAnchor = with(box) { Modifier.menuAnchor() }
        Row(
            modifier = menuAnchor.clickable(
                enabled = enabled,
                onClick = {
                    expanded.value = !expanded.value
                }
            ),
            horizontalArrangement = Arrangement.spacedBy(Margin.l),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // Weighted so the text column takes all the width left after the arrow and the
            // spacing.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start
            ) {
                TextAutoSize(
                    text = text,
                    fontSize = 14.sp
                )

                // A null streamItem gives a null name, so the name line animates out; orEmpty only
                // keeps Text from getting null while it fades.
                val streamName = streamItem?.phrasedName()
                AnimatedVisibility(
                    visible = streamName != null,
                    content = {
                        Text(text = streamName.orEmpty())
                    }
                )
            }

            // When disabled, the arrow is left out entirely, because the row cannot be clicked to
            // open the menu.
            if (enabled) {
                AnimatedContent(expanded.value) { isExpanded ->
                    Icon(
                        if (isExpanded) {
                            Icons.Default.KeyboardArrowUp
                        } else {
                            Icons.Default.KeyboardArrowDown
                        },
                        contentDescription = null
                    )
                }
            }
        }
        // Requires both flags, so a state still set to expanded does not show the menu while the
        // box is disabled.
        box.ExposedDropdownMenu(
            expanded = expanded.value && enabled,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Margin.m, vertical = 0.dp)
        ) {
            StreamMenuContent(
                selectionEnabled,
                streams,
                streamItem,
                onSelect,
                expanded
            ).invoke(this)
        }
    }
}
