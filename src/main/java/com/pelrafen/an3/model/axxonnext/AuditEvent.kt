/*
 * Models an audit event whose fields are marked with Gson's Expose, with EventsList wrapping
 * several of them; time parses timestamp again on every read.
 */
package com.pelrafen.an3.model.axxonnext

import com.google.gson.annotations.Expose
import java.text.ParseException

class AuditEvent {
    @Expose
    var eventType: Int = 0

    @Expose
    var timestamp: String? = null

    @Expose
    var data = mapOf<String, String>()

    class EventsList {
        @Expose
        var events = emptyList<AuditEvent>()
    }

    /**
     * Equality and hashCode ignore data, so events sharing type and timestamp count as duplicates.
     */
    override fun equals(other: Any?): Boolean {
        return other is AuditEvent && other.eventType == eventType && other.timestamp == timestamp
    }

    override fun hashCode(): Int {
        return 31 * eventType + (timestamp?.hashCode() ?: 0)
    }

    val time: AxxonNextDateTime
        get() {
            // A ParseException yields DistantPast, while a null timestamp throws from the !!
            // instead.
            return try {
                AxxonNextDateTime(timestamp!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                AxxonNextDateTime.DistantPast
            }
        }
}
