/*
 * Draws one row of the main list: an icon chosen by whether the item is a cloud account, the title
 * with an optional subtitle, a check mark for the checked item and, when labels are given, a
 * button that opens a per-item menu. Tapping the row calls onClick. The labels, itemActions and
 * tints lists go together to ItemMenuContent, and its result is invoked as content inside the
 * button. A remembered flag ties the button to that menu: this composable only ever sets it to
 * true and passes the flag on.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.Cloud
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.icons.rounded.Monitor
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight

import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun ListItemContent(
    item: MainState.ListItem,
    labels: List<String>,
    onClick: () -> Unit,
    itemActions: List<(MainState.ListItem) -> Unit>,
    tints: List<Color>,
) {
    // Disabled items are only dimmed to half opacity; the clickable modifier is still applied, so
    // tapping them still calls onClick.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .alpha(if (item.isEnabled) 1f else 0.5f)
            .fillMaxWidth()
            .padding(
                horizontal = Margin.m,
                vertical = Margin.m
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Margin.l)
    ) {
        // The row aligns to the top, but this icon centres itself vertically through its own align
        // modifier.
        Icon(
            imageVector = if (item.isCloudAccount)
                Iconz.Cloud
            else
                Iconz.Monitor,
            contentDescription = null,
            modifier = Modifier
                .size(Margin.lx)
                .align(Alignment.CenterVertically),
            tint = MaterialTheme.colorScheme.primary
        )
        // weight(1f) gives the text column all the width left after the icons and the button, so
        // the check mark and menu button sit at the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            // With an empty subtitle, the second text line is left out instead of taking space.
            if (item.subtitle.isNotEmpty()) {
                Text(
                    text = item.subtitle,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        if (item.isChecked) {
            Icon(
                imageVector = Iconz.Done,
                contentDescription = null,
                modifier = Modifier
                    .size(Margin.l)
                    .align(Alignment.CenterVertically),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // The flag survives recomposition, and it is created even when there are no labels and the
        // button is never shown.
        val showMenu = remember { mutableStateOf(false) }
        if (labels.isNotEmpty()) {
            IconButton(
                onClick = { showMenu.value = true },
                modifier = Modifier.size(Size.s)
            ) {
                // ItemMenuContent returns something that is called at once with (), so the menu is
                // composed inside the button's content.
                ItemMenuContent(
                    showMenu, item, labels, itemActions, tints
                )()
            }
        }
    }
}
