/*
 * Base for alert events: subclasses supply the archive, detector bounds, initiator and state,
 * while type is fixed to "alert" and description is empty unless overridden; toString joins the
 * initiator, state() and cameraId().
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.axxonnext.AxxonNextEvent

@Suppress("unused")
abstract class Alert : AxxonNextEvent() {
    abstract fun archive(): String
    abstract fun bounds(): List<Bounds>
    override fun description(): String = ""
    abstract fun initiator(): String
    abstract fun initiatorType(): String
    abstract fun state(): AlertState
    override val type: String
        get() = "alert"

    override fun toString(): String {
        val initiator = initiator()
        val alertState = state()
        val cameraName = cameraId()
        return "initiator=$initiator, state=[$alertState], source $cameraName"
    }
}
