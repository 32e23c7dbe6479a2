/*
 * Samples an animation's value at the start time, at the end time, and then every stepMillis from
 * the start up to the end. The values are returned in a LinkedHashMap keyed by milliseconds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.ui.tooling.animation.clock.millisToNanos

class TransitionValuesBuilder(val animation: Animation<Any?, *>, val endTimeMillis: Long, val stepMillis: Long, val startTimeMillis: Lazy<Long>): Function0<Map<Long, Any?>> {
    override fun invoke(): Map<Long, Any?> {
return (LinkedHashMap<Long, Any?>().apply {
        put(
            startTimeMillis.value,
            animation.getValueFromNanos(millisToNanos(startTimeMillis.value))
        )
        put(
            endTimeMillis,
            animation.getValueFromNanos(millisToNanos(endTimeMillis))
        )
        // Re-putting an existing key replaces its value but keeps its position; for example, start
        // 0, end 100 and step 30 give the key order 0, 100, 30, 60, 90. The loop ends only when
        // stepMillis is positive.
        var time = startTimeMillis.value
        while (time <= endTimeMillis) {
            put(time, animation.getValueFromNanos(millisToNanos(time)))
            time += stepMillis
        }

    })
    }
}
