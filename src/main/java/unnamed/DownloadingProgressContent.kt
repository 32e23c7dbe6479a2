/*
 * Shows a download progress block: a title row with a localized label on the left and a rounded
 * percentage on the right, then a spacer and a full-width linear bar. Everything is driven by the
 * single progress fraction passed in, which both the text and the bar read.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin

import kotlin.math.roundToInt

/**
 * The progress value is treated as a fraction in 0..1. The text multiplies it by 100, and the bar
 * receives it unchanged.
 */
@Composable
fun ColumnScope.DownloadingProgressContent(progress: Float) {
    // Padding is applied before fillMaxWidth, so the Margin.spacing inset sits inside the full
    // width rather than adding to it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(Margin.spacing)
            .fillMaxWidth()
    ) {
        // SpaceBetween pushes the label to the start edge and the percentage to the end edge, with
        // any free width between them.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.loading_fields),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium,
            )

            // Rounds to the nearest whole percent. For example, 0.456 becomes 45.6 and then shows
            // "46%", while 0.004 shows "0%".
            Text(
                text = "${(progress * 100).roundToInt()}%",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium,
            )
        }

        Spacer(modifier = Modifier.height(Margin.spacing))

        // The lambda form lets the indicator read progress when it draws, instead of receiving a
        // fixed value at composition.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
