/*
 * Draws a debug overlay listing six window-inset types, converted to paddings, as text lines. An
 * outer gray Box applies the given padding, and a scrollable Column inside it prints one labelled
 * block per inset type.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.safeGestures
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection

import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
private fun DebugPaddingsContent(paddingValues: PaddingValues) {
    // The background comes before padding, so gray fills the whole area while content sits inside
    // paddingValues.
    Box(
        modifier = Modifier
            .background(Color.Gray)
            .padding(paddingValues)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart

    ) {
        // mapOf keeps insertion order, so the blocks appear in the listed order, from systemBars
        // down to safeDrawing.
        val paddings = mapOf(
            "systemBars" to WindowInsets.systemBars.asPaddingValues(),
            "statusBars" to WindowInsets.statusBars.asPaddingValues(),
            "navigationBars" to WindowInsets.navigationBars.asPaddingValues(),
            "safeGestures" to WindowInsets.safeGestures.asPaddingValues(),
            "safeContent" to WindowInsets.safeContent.asPaddingValues(),
            "safeDrawing" to WindowInsets.safeDrawing.asPaddingValues()
        )
        // verticalScroll keeps all six blocks reachable when the screen is too short to show them.
        Column(
            modifier = Modifier
                .padding(Margin.m)
                .verticalScroll(rememberScrollState())
                .background(Color.Gray),
            verticalArrangement = Arrangement.spacedBy(Margin.m),
            horizontalAlignment = Alignment.Start
        ) {
            // Each entry gives a five-line text, for example "statusBars:" followed by the lines
            // T=, B=, L= and R=, each with its Dp value.
            paddings.forEach { (k, v) ->
                Text(
                    text = StringBuilder()
                        .apply {
                            append("$k:\n")
                            append("T")
                                .append('=')
                                .append(v.calculateTopPadding())
                            append("\n")
                            append("B")
                                .append('=')
                                .append(v.calculateBottomPadding())
                            append("\n")
                            // Left and right use a fixed LayoutDirection.Ltr, so in right-to-left
                            // layouts these values are still the physical left and right sides.
                            append("L")
                                .append('=')
                                .append(v.calculateLeftPadding(LayoutDirection.Ltr))
                            append("\n")
                            append("R")
                                .append('=')
                                .append(v.calculateRightPadding(LayoutDirection.Ltr))
                        }
                        .toString(),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }

}
