/*
 * Turns an elapsed-seconds count into one number and one unit label on the dashboard state,
 * choosing the largest unit whose whole count is above zero.
 */
package unnamed

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DurationLabelUpdater(
    private val model: DashboardModel
): suspend (Long) -> Unit {

    private var elapsedSeconds: Long = 0

    override suspend fun invoke(p1: Long) {
        elapsedSeconds = p1
        val duration = elapsedSeconds.toDuration(DurationUnit.SECONDS)

        // For 3725 seconds inWholeHours is 1, so the hour label and 1 are used; zero or negative
        // input falls to else, giving label 0 and text "0".
        val (label, value) = when {
            duration.inWholeHours > 0L -> {
                R.string.time_hour to duration.inWholeHours
            }

            duration.inWholeMinutes > 0L -> {
                R.string.time_m to duration.inWholeMinutes
            }

            duration.inWholeSeconds > 0L -> {
                R.string.time_s to duration.inWholeSeconds
            }

            else -> 0 to 0L
        }

        // If stateData holds null, the safe call skips copy and null is written back.
        model.stateData.value = model.stateData.value?.copy(
            durationText = value.toString(),
            durationLabel = label
        )
    }
}
