/*
 * Shows a centered indicator for an event's video download state. Idle, success and error each get
 * an icon. Non-negative progress gets a determinate ring with a percentage, and negative progress
 * gets a spinner under a cancel icon. The ColumnScope invoke picks the view, and each private
 * composable reads eventItemState.videoDownloading again. Any other Loading subtype draws nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material.icons.rounded.DownloadDone
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.pelrafen.an4.ui.event.EventItemState
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Font
import com.pelrafen.an4.ui.utils.theme.iconz
import kotlin.math.roundToInt

class VideoDownloadingProgressView(
    val eventItemState: EventItemState
) {

    @Composable
    operator fun ColumnScope.invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            when (eventItemState.videoDownloading) {
                is Loading.Idle -> IdleProgressView()
                is Loading.Progress -> {
                    // A negative progress selects indeterminate mode: -1f shows the spinner, while
                    // 0f shows the ring with "0".
                    if ((eventItemState.videoDownloading as Loading.Progress).progress >= 0f) {
                        ProgressProgressView()
                    } else {
                        IndeterminateProgressView()
                    }
                }

                is Loading.Success -> SuccessProgressView()
                is Loading.Error -> ErrorProgressView()
                else -> {}
            }
        }
    }

    @Composable
    private fun IdleProgressView() {
        Icon(
            imageVector = iconz.PlayArrow,
            contentDescription = null,
        )
    }

    /**
     * The state is cast to Loading.Progress again here, so this must only be called while
     * videoDownloading is a Progress, as the branch above ensures.
     */
    @Composable
    private fun ProgressProgressView() {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        // Progress is passed as a lambda, so the indicator reads the value when it draws.
        CircularProgressIndicator(progress = { (eventItemState.videoDownloading as Loading.Progress).progress })
        // The fraction becomes a whole percentage: 0.456 × 100 = 45.6, which rounds to 46 and
        // shows as "46" with no percent sign.
        Text(
                text = ((eventItemState.videoDownloading as Loading.Progress).progress * 100f).roundToInt()
                    .toString(),
                fontSize = Font.s,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    @Composable
    private fun SuccessProgressView() {
        Icon(
            imageVector = iconz.DownloadDone,
            contentDescription = null,
        )
    }

    @Composable
    private fun ErrorProgressView() {
        Icon(
            imageVector = iconz.Error,
            contentDescription = null,
        )
    }

    @Composable
    private fun IndeterminateProgressView() {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        // The icon comes after the spinner in the centered Box, so it is drawn on top of it.
        Icon(
                imageVector = iconz.Cancel,
                contentDescription = null,
            )
        }
    }
}
