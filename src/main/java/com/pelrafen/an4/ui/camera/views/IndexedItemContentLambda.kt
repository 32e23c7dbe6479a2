/*
 * Draws one row of a lazy list of option strings: a card with the background color and no shadow,
 * holding a SettingsOptionCard. The row is bold when its index equals the state's current stream
 * index. As a composable lambda over LazyItemScope taking an index, it can be passed where a lazy
 * list expects per-item content.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class IndexedItemContentLambda(
    private val items: List<String>,
    private val state: CameraSettingsState,
    private val onChosen: (Int) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            val item = items[index]
            // Only the matching row is bold; with currentStreamIndex 2, rows 0, 1 and 3 stay
            // normal.
            val fontWeight = if (state.currentStreamIndex == index) FontWeight.Bold else FontWeight.Normal
            Card(
                modifier = Modifier
                    .shadow(elevation = 0.dp)
                    .fillMaxWidth(),
                colors = CardDefaults.cardColors().copy(
                    containerColor = MaterialTheme.colorScheme.background,
                ),
                shape = MaterialTheme.shapes.medium,
            ) {
                // onChosen is handed to SettingsOptionCard together with this row's index.
                SettingsOptionCard(
                    index = index,
                    title = item,
                    weight = fontWeight,
                    onClick = onChosen
                )
            }
        }
    }
}
