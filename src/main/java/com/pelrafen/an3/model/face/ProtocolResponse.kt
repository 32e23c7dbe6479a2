/*
 * Maps a face-protocol response, read through Gson's Expose and SerializedName annotations, into a
 * status, a total count and a list of face events. Each event carries numeric attribute codes,
 * camera details, a timestamp string and the matched Hits. FaceEvent meets the Event contract by
 * parsing that timestamp with IntellectDateTime, orders newest first and treats two events as
 * equal when they share a camera and timestamp. Hit turns its similarity into a percentage and
 * into name strings.
 */
package com.pelrafen.an3.model.face

import com.pelrafen.an3.model.Event
import com.pelrafen.an3.model.intellect.IntellectDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

class ProtocolResponse {

    @SerializedName("Status")
    @Expose
    var status = ""

    @SerializedName("ProtocolsTotal")
    @Expose
    var protocolsTotal = 0

    @SerializedName("Protocols")
    @Expose
    var events: List<FaceEvent> = listOf()

    class FaceEvent : Event, Comparable<Event> {

        override fun id() = ""

        override fun cameraId() = ""

        @SerializedName("age")
        @Expose
        var age = 0f

        @SerializedName("emotion")
        @Expose
        var emotion = 0

        @SerializedName("ethnicity")
        @Expose
        var ethnicity = 0

        override val type: String
            get() = ""

        @SerializedName("evasion")
        @Expose
        var evasion = 0

        @SerializedName("facialHair")
        @Expose
        var facialHair = 0

        @SerializedName("gender")
        @Expose
        var gender = 0

        @SerializedName("glasses")
        @Expose
        var glasses = 0

        @SerializedName("hairColor")
        @Expose
        var hairColor = 0

        @SerializedName("hairType")
        @Expose
        var hairType = 0

        @SerializedName("headwear")
        @Expose
        var headwear = 0

        @SerializedName("liveness")
        @Expose
        var liveness = 0

        @SerializedName("id")
        @Expose
        var imageId = ""

        @SerializedName("camera_id")
        @Expose
        var cameraId = ""

        @SerializedName("camera_name")
        @Expose
        var cameraName = ""

        @SerializedName("timestamp")
        @Expose
        var timestamp: String = ""

        @SerializedName("Hits")
        @Expose
        var hits: List<Hit> = listOf()

        override fun description(): String = cameraName

        // The timestamp string is parsed again on every call, so sorting repeats this parse for
        // each comparison.
        override fun time(): Long = IntellectDateTime(timestamp).dateUtc

        // The threshold is in percent while sim is scaled by 100. With threshold 50 and sims 0.4,
        // 0.7 and 0.9, the check keeps 0.7 and 0.9 and returns 0.9. The check is strict, so a sim
        // of 0.5 fails at 50. Returns null when no hit passes or the list is empty.
        fun getGreatestHit(threshold: Int = 0): Hit? {
            val filteredHits = hits.filter { it.sim * 100 > threshold }
            return filteredHits.maxByOrNull { it.sim }
        }

        override fun toString() = "Event{" +
                "$timestamp " +
                "$cameraName. " +
                (if (hits.isNotEmpty()) "Matched ${hits.size} hits" else "") +
                "}"

        // Arguments are reversed, so order is descending by time. If this is 100 and the other is
        // 200, the result is 1 and the newer event sorts first.
        override fun compareTo(other: Event): Int {
            return other.time().compareTo(time())
        }

        override fun hashCode(): Int {
            // Uses the same two fields as equals, so events that are equal always get equal hash
            // codes.
            return cameraId.hashCode() + timestamp.hashCode()
        }

        // A FaceEvent with the same cameraId and timestamp counts as equal, whatever its other fields.
        override fun equals(other: Any?): Boolean {
            return other is FaceEvent && other.cameraId == cameraId && other.timestamp == timestamp
        }
    }

    class Hit {
        @SerializedName("sim")
        @Expose
        var sim = 0f

        @SerializedName("id")
        @Expose
        var imageId = ""

        @SerializedName("timestamp")
        @Expose
        var timestamp = ""

        @SerializedName("surname")
        @Expose
        var surname = ""

        @SerializedName("name")
        @Expose
        var name = ""

        @SerializedName("patronymic")
        @Expose
        var patronymic = ""

        @SerializedName("comment")
        @Expose
        var comment = ""

        @SerializedName("department")
        @Expose
        var department = ""

        /**
         * Parts are joined by spaces, so an empty patronymic leaves a trailing space.
         */
        fun getFIO() = "$surname $name $patronymic"

        fun getFI() = "$surname $name"

        /**
         * A sim of 0.856 gives 85.6, which roundToInt turns into "86%".
         */
        fun getPercent() = "${(sim * 100).roundToInt()}%"
    }
}
