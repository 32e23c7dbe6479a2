/*
 * Holds an hour, a minute and a 24-hour flag, and builds a new g0 from them on each call.
 */
package unnamed

import androidx.compose.material3.g0

class TimePickerStateFactory(
    @JvmField val hour: Int,
    @JvmField val minute: Int,
    @JvmField val is24Hour: Boolean
) : Function0<g0> {
    override fun invoke(): g0 {
        return g0(hour, minute, is24Hour)
    }
}
