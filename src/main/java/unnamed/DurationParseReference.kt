/*
 * Function wrapper over Duration.parse, so malformed ISO-8601 text throws DateTimeParseException.
 */
package unnamed

import java.time.Duration

internal object DurationParseReference : Function1<CharSequence, Duration> {
    override fun invoke(text: CharSequence) = Duration.parse(text)
}
