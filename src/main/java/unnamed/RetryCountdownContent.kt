/*
 * Renders a failed-playback message with a countdown text and a progress bar, both derived from
 * timelineState.restartVideoDelay and remainingState's value. Reading remainingState.value inside
 * the column makes that block recompose when the value changes, so the text and the bar follow it.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.utils.StringUtils
import com.squareup.phrase.Phrase

class RetryCountdownContent(
    private val timelineState: TimelineState,
    private val remainingState: State<Int>,
    private val context: Context
) {

    @Composable
    fun ColumnScope.Content() {
        Column(
            Modifier.padding(Margin.m),
            verticalArrangement = Arrangement.spacedBy(
                Margin.t
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a delay of 5000 and a value of 1200 this is 3800 ms, and the bar's fraction
            // below becomes 3800 / 5000 = 0.76.
            val millisUntilFinished = timelineState.restartVideoDelay - remainingState.value
            // Whole seconds come from truncating division plus one, so 3800 gives 4, exactly 4000
            // gives 5, and 0 through 999 all show 1.
            val secondsUntilFinished = millisUntilFinished.toLong() / 1000 + 1
            // the delay is clamped to at least 1 to avoid dividing by zero
            val progress =
                millisUntilFinished / timelineState.restartVideoDelay.toFloat().coerceAtLeast(
                    1f
                )
            // Keyed on the whole-second count, so the formatted string is rebuilt only when that
            // count changes, not on every change of the millisecond value.
            val remaining = remember(secondsUntilFinished) {
                // Fills the optional remaining placeholder of next_try_in with the seconds
                // formatted by StringUtils.formatSecondsToHHMMSS.
                Phrase.from(context, R.string.next_try_in)
                    .putOptional(
                        "remaining", StringUtils.formatSecondsToHHMMSS(context, secondsUntilFinished)
                    )
                    .format()
                    .toString()
            }
            Text(
                text = stringResource(id = R.string.unable_to_play_video),
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = remaining,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
            LinearProgressIndicator(
                progress = remember(progress) {
                    ProgressLambda(
                        progress
                    )
                },
                color = MaterialTheme.colorScheme.error,
                strokeCap = StrokeCap.Round
            )
        }
    }
}
