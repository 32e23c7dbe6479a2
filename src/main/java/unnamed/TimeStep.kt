/*
 * Pairs a step amount and a label resource id with a date formatter built once from pattern for
 * the zone id "utc".
 */
package unnamed

import org.apache.commons.lang3.time.FastDateFormat
import java.util.TimeZone

data class TimeStep(
    val amount: Long,
    val pattern: String,
    val labelStrResId: Int
) {
    /**
     * FastDateFormat instances are thread-safe, so this one formatter can be shared.
     */
    val formatter: FastDateFormat = FastDateFormat.getInstance(pattern, TimeZone.getTimeZone("utc"))
}
