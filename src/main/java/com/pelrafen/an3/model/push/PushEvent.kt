/*
 * Builds a push event from a message's string key/value data and derives parsed values from those
 * strings on each read. The data constructor reads every key named in Names, uses an empty string
 * when a key is missing, and fills an empty event type or camera name from a second key. Computed
 * properties turn the stored strings into a UTC time, a duration, a readable time and a numeric
 * server id. Equality and hashing depend only on the id, which is derived from the alert or
 * message id. validate() accepts an event only when both the server id and the time parse.
 */
package com.pelrafen.an3.model.push

import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class PushEvent {
    /**
     * Holds -1 until the data constructor sets it and can only be changed inside this class.
     */
    var _id: Long = -1
        private set
    var cameraName = ""
    var eventSource = ""
    var time = ""
    var eventType = ""
    var serverName = ""
    var cameraId = ""
    var duration = ""
    var domainId = ""
    var serverStrId = ""
    var category = ""
    var title = ""
    var subtitle = ""
    var body = ""
    var subscribed = false

    fun getId(): Long {
        return _id
    }

    constructor()
    constructor(massageId: String?, data: Map<String, String>) {
        _id = -1
        cameraName = ""
        eventSource = ""
        time = ""
        eventType = ""
        serverName = ""
        cameraId = ""
        duration = ""
        domainId = ""
        serverStrId = ""
        category = ""
        title = ""
        subtitle = ""
        body = ""
        val alertId = data[Names.alertId]
        // An alertId in the data takes priority over the massageId argument, and the empty string
        // is used when both are null.
        val messageId: String = alertId ?: massageId ?: ""
        // The id is a 32-bit String hash widened to Long, so two different message ids can collide
        // and then compare equal.
        _id = messageId.hashCode().toLong()
        cameraName = data[Names.cameraName] ?: ""
        // eventSource keeps the raw cameraId value, while cameraId below is passed through
        // StringUtils.trimHosts.
        eventSource = data[Names.cameraId] ?: ""
        time = data[Names.time] ?: ""
        eventType = data[Names.eventType] ?: ""
        serverName = data[Names.serverName] ?: ""
        cameraId = StringUtils.trimHosts(data[Names.cameraId])
        domainId = data[Names.domainId] ?: ""
        serverStrId = data[Names.serverId] ?: ""
        category = data[Names.category] ?: ""
        title = data[Names.title] ?: ""
        subtitle = data[Names.subtitle] ?: ""
        body = data[Names.body] ?: ""
        // Kotlin's toBoolean is true only for "true" in any letter case, so a missing or other
        // value gives false.
        subscribed = data[Names.subscribed].toBoolean()
        // The fallback keys are read only when the primary key was missing or empty.
        if (eventType.isEmpty()) {
            eventType = data[Names.subtitleTemplate] ?: ""
        }
        if (cameraName.isEmpty()) {
            cameraName = data[Names.objectName] ?: ""
        }
    }

    private fun getEventTypeOrDefault(defaultValue: String): String {
        return if (eventType.isEmpty()) defaultValue else eventType
    }

    /**
     * Only the id is compared, so events with different contents but the same id are equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        val that = o as? PushEvent ?: return false
        return getId() == that.getId()
    }

    override fun hashCode(): Int {
        return getId().hashCode()
    }

    val time_2: Long
        get() =try {
            AxxonNextDateTime(time).dateUtc
        } catch (ignored: Exception) {
            var dateMillis: Long
            try {
                val df: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSSS Z", Locale.getDefault())
                df.setTimeZone(TimeZone.getTimeZone("UTC"))
                // The regex keeps only the first three fraction digits, so ".1234567" becomes
                // ".123" and is read as 123 milliseconds. Returns 0 if both parses fail.
                dateMillis = df.parse(time.replace(Regex("(\\.\\d{3})\\d+"), "\$1")).getTime()
            } catch (e: Exception) {
                dateMillis = 0
            }
            dateMillis
        }

    val duration_2: Long
        get() = StringUtils.parseEventDuration(duration)
    val cameraId1: String
        get() = StringUtils.trimHosts(cameraId)
    val readableTime: String
        get() = DateFormat.getDateTimeInstance().format(time_2)
    val serverLongId: Long
        get() {
            // Stays -1 when serverStrId is empty or not numeric.
            var id: Long = -1
            try {
                id = serverStrId.toLong()
            } catch (ignored: Exception) {
            }
            return id
        }

    fun isTest(): Boolean {
        return "test" == category
    }

    fun validate(): Boolean {
        // Requires a numeric, non-negative server id and a time that parsed to a value after the
        // epoch.
        return serverLongId >= 0 && time_2 > 0
    }

    override fun toString(): String {
        val res = StringBuilder()
        res.append("PushEvent{")
        // domainId, duration, category and subscribed are not included in the output.
        res.append("id=").append(getId())

        // first four
        res.append("|cameraName=").append(cameraName)
            .append("|eventSource=").append(eventSource)
            .append("|time=").append(readableTime)
            .append("|eventType=").append(getEventTypeOrDefault(""))
        // second four
        res.append("|serverName=").append(serverName)
            .append("|cameraId=").append(cameraId)
            .append("|serverId=").append(serverStrId)
            .append("|title=").append(title)
        // the rest
        res.append("|subtitle=").append(subtitle)
            .append("|body=").append(body)
        res.append('}')
        return res.toString()
    }

    /**
     * These map keys are mutable vars, so changing one affects every event parsed afterwards.
     */
    object Names {
        var cameraName = "cameraName"
        var objectName = "objectName"
        var time = "timestamp"
        var eventType = "eventType"
        var serverName = "serverName"
        var cameraId = "cameraId"
        var domainId = "domainId"
        var serverId = "serverId"
        var alertId = "alertId"
        var timestampUserLocal = "timestampUserLocal"
        var category = "category"
        var subscribed = "subscribed"
        var categoryTemplate = "categoryTemplate"
        var titleTemplate = "titleTemplate"
        var subtitleTemplate = "subtitleTemplate"
        var bodyTemplate = "bodyTemplate"
        var title = "title"
        var subtitle = "subtitle"
        var body = "body"
        var timeFormat = "yyyyMMdd'T'HHmmss.SSSSSS"
    }
}
