/*
 * Function object that turns a Duration into its ISO-8601 text, for example "PT1M30S".
 */
package unnamed

import java.time.Duration

internal object DurationToStringReference : Function1<Duration, String> {
    override fun invoke(p1: Duration): String {
        return p1.toString()
    }
}
