/*
 * Event kept as string fields, with each Event method deriving its value on every call: time()
 * parses the time string with IntellectDateTime, and cameraId() passes cameraId through
 * StringUtils.trimHosts.
 */
package com.pelrafen.an3.model

import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.intellect.IntellectDateTime

class AutoEvent : Event {
    var cameraName: String = ""
    var cameraId: String = "-1"
    var time: String = ""
    var confidence = 0
    var direction: String = ""
    var plate: String = ""
    var plate_mask: String = ""
    var version: String = ""
    var imageBytes: ByteArray? = null
    override fun cameraId(): String = StringUtils.trimHosts(cameraId)
    override fun description(): String = cameraName
    override val type: String get() = ""
    /**
     * The id is the toString text, which leaves out cameraName and imageBytes, so events that
     * differ only in those share an id.
     */
    override fun id(): String = toString()
    override fun time(): Long = IntellectDateTime(time).dateUtc
    override fun toString(): String {
        return "cameraId=$cameraId,confidence=$confidence,time=$time,direction=$direction,plate=$plate,plate_mask=$plate_mask,version=$version"
    }
}
