/*
 * Asks the server to snooze pushes between snoozeFrom and snoozeTo, sending both times as
 * AxxonNextDateTime strings for this client's server.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.push.PushSnooze

internal suspend fun Client.snoozePushLambda(snoozeFrom: Long, snoozeTo: Long) {
    pushes().snooze(
        PushSnooze(
            this.server,
            AxxonNextDateTime(snoozeFrom).toString(),
            AxxonNextDateTime(snoozeTo).toString()
        )
    )
}
