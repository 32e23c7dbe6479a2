/*
 * Draws a drop-down header: an optional small caption, then a main line with a drop-down arrow at
 * its end. The headerText and options pair picks the strings. With headerText "A" and options "B",
 * the caption is "B" and the main line is "A". With a null or empty headerText, there is no
 * caption and the main line is "B".
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
private fun DropDownHeaderContent(headerText: String?, options: String) {
    // Holds options only when headerText is present, and "" otherwise.
    val headerV1 = if (!headerText.isNullOrEmpty()) options else ""
    Column(
        modifier = Modifier
            .defaultMinSize(minWidth = Size.m)
            .padding(Margin.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caption shows only when headerText is present and options is non-empty.
        if (headerV1.isNotEmpty()) {
            Text(
                text = options,
                modifier = Modifier.padding(bottom = Margin.s),
                style = MaterialTheme.typography
                    .bodySmall
                    .copy(fontSize = 9.sp)
            )

        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Falls back to options when headerText is null or empty.
            val headerV2 = if (!headerText.isNullOrEmpty()) headerText else options

            Text(
                text = headerV2,
                modifier = Modifier
                    .align(Alignment.CenterStart),
                style = MaterialTheme.typography.bodyLarge
            )
            // The contentDescription is null, so accessibility services skip this decorative
            // arrow.
            Icon(
                imageVector = iconz.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier
                    .size(Size.t)
                    .align(Alignment.CenterEnd)
            )
        }
    }
}
