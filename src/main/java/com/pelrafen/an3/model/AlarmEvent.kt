/*
 * Mutable, serializable alarm record filled field by field, with most fields exposed as plain Java
 * fields. Equality treats an _id of -1 and an empty entityId as unknown values that match
 * anything, while dateUtc and alertState must agree. hashCode hashes only those two fields, so
 * objects that compare equal share a hash. setRectangles turns text coordinates into Bounds that
 * pass validation.
 */
package com.pelrafen.an3.model

import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.AxxonNextDetectorEvent
import com.pelrafen.an3.model.axxonnext.alerts.AlertState
import java.io.Serializable
import java.util.Objects

open class AlarmEvent : Serializable {
    @JvmField var timeOfReview = 0L
    /**
     * -1 means the id is unknown, and equals() treats that as a wildcard.
     */
    var _id: Long = -1

    @JvmField var alertId = ""

    @JvmField var serverId: Long = -1

    @JvmField var entityId = ""

    /**
     * Name of object that alert was created
     */
    @JvmField var entityName = ""

    /**
     * Channel or source id.
     */
    @JvmField var sourceId = ""

    /**
     * Human-readable description
     */
    @JvmField var description: String? = ""

    @JvmField var detector: String? = ""

    @JvmField var typeName = ""

    @JvmField var type = ""

    /**
     * An object detection box (if applicable)
     */
    open var bounds: List<Bounds> = emptyList()

    /**
     * Timestamp of the origin started time (in UTC)
     */
    @JvmField var dateUtc: Long = 0

    /**
     * Duration of the event area or its segment in its source
     */
    @JvmField var duration: Long = 0

    @JvmField var alertState = AlertState()

    @JvmField var listedInfo: AxxonNextDetectorEvent.ListedInfo? = null

    @JvmField var faceInfo: AxxonNextDetectorEvent.FaceInfo? = null

    var tag: Any = ""

    /**
     * Example: two events with dateUtc 1000 and equal alertState, one with _id 5 and the other -1,
     * are equal, but with _id 5 and 7 they are not. Because of these wildcards equality is not
     * transitive: 5 equals -1 and -1 equals 7, yet 5 differs from 7.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AlarmEvent) return false
        if (other.dateUtc == dateUtc
            && (other._id == -1L || _id == -1L || other._id == _id)
            && (other.entityId.isEmpty() || entityId.isEmpty()
                    || other.entityId == entityId
                )
            && other.alertState == alertState
        ) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(
            dateUtc,
            alertState
        )
    }

    /**
     * Accepts decimal commas, so "12,5" becomes 12.5f. A string that toFloat cannot parse throws
     * NumberFormatException and leaves bounds unchanged. Rectangles that fail validate() are
     * dropped, and the result replaces the previous list.
     */
    fun setRectangles(rectangles: List<AxxonNextDetectorEvent.Rectangle>) {
        bounds = rectangles.map { rectangle ->
            Bounds().apply {
                left = rectangle.left.replace(",", ".").toFloat()
                top = rectangle.top.replace(",", ".").toFloat()
                right = rectangle.right.replace(",", ".").toFloat()
                bottom = rectangle.bottom.replace(",", ".").toFloat()
            }
        }.filter { it.validate() }
    }

    /**
     * Prints alertId under the label alarmId and formats dateUtc through AxxonNextDateTime.from.
     */
    override fun toString(): String {
        return "AlarmEvent{" +
                "dateUtc=" + AxxonNextDateTime.from(dateUtc) +
                ", entityName='" + entityName + '\'' +
                ", entityId='" + entityId + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", alarmId='" + alertId + '\'' +
                ", alertState='" + alertState + '\'' +
                '}'
    }
}
