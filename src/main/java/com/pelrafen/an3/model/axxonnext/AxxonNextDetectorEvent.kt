/*
 * Models a detector event as Gson-exposed fields, with nested face, list-match and rectangle data,
 * plus a List wrapper holding several events. Overrides of the base event derive each value from
 * these fields: camera id from source, type from event_type or type_, a description from plate,
 * list names or alert state, and time from the matched or own timestamp.
 */
package com.pelrafen.an3.model.axxonnext

import com.pelrafen.an3.api.util.StringUtils
import com.google.gson.annotations.Expose
import java.text.ParseException

class AxxonNextDetectorEvent : AxxonNextEvent() {
    data class FaceInfo(
        var age: Int = 0,
        var gender: Int = 0,
    ) {
        /**
         * Zero means unset, so age 0 with gender 0 is empty.
         */
        fun isNotEmpty() = age > 0 || gender > 0
    }

    data class ListsInfoItem(
        var list_id: String = "",
        var list_name: String = "",
        ) {
        fun isNotEmpty() = list_id.isNotEmpty() || list_name.isNotEmpty()
    }

    data class ListedInfo(
        var itemId: String = "",
        var itemName: String = "",
        var listId: String = "",
        var listName: String = "",
        var plate: String = "",
        var lists_Info: kotlin.collections.List<ListsInfoItem> = emptyList(),
        var matched_event_time: String? = "",
    ) {
        /**
         * Only itemId decides emptiness; a plate or names alone still count as empty.
         */
        fun isNotEmpty() = itemId.isNotEmpty()
    }

    data class Rectangle(
        var index: String = "",
        var left: String = "",
        var top: String = "",
        var right: String = "",
        var bottom: String = "",
    )

    @Expose
    var faceInfo: FaceInfo? = null

    @Expose
    var listedInfo: ListedInfo? = null

    @Expose
    var source: String = ""

    @Expose
    var origin: String = ""

    @Expose
    var detectorId: String = ""

    @Expose
    var event_type: String = ""

    @Expose
    var alertState: String = ""

    @Expose
    var timestamp: String = ""

    @Expose
    var rectangles: ArrayList<Rectangle> = arrayListOf()

    @Expose
    var duration: String = ""

    override fun cameraId() = StringUtils.trimHosts(source)

    // Plate if present, else the matched list names of a listed face, else the alert state
    override fun description(): String {
        // Example: empty plate, type listed_face_detected, lists named A and B gives "A, B"; any
        // non-null result returns early, null falls through.
        listedInfo?.let(ListedInfo::plate).orEmpty().ifEmpty {
            if (type == "listed_face_detected"
                && listedInfo?.lists_Info.isNullOrEmpty().not()
            ) {
                listedInfo?.let(ListedInfo::lists_Info)
                    ?.joinToString { it.list_name }
            } else null
        }?.let { return it }

        return alertState
    }

    /**
     * An empty event_type falls back to the base type_.
     */
    override val type get() = event_type.ifEmpty { type_ }

    override fun time() = try {
        // A null or blank matched_event_time uses the event's own timestamp.
        val eventTime = listedInfo?.matched_event_time.orEmpty().ifBlank { timestamp }
        AxxonNextDateTime(eventTime).dateUtc
    } catch (e: ParseException) {
        e.printStackTrace()
        AxxonNextDateTime.nowUtc().dateUtc
    }

    class List {
        @Expose
        var events: ArrayList<AxxonNextDetectorEvent> = arrayListOf()
    }
}
