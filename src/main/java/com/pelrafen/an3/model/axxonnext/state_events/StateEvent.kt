/*
 * Base for state events, where Gson fills source_ and state_ from the JSON keys source and state.
 * Subclasses parse state_ into enums, and cameraId passes source_ through StringUtils.trimHosts.
 */
package com.pelrafen.an3.model.axxonnext.state_events

import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.axxonnext.AxxonNextEvent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class StateEvent : AxxonNextEvent() {
    @SerializedName("source")
    @Expose
    var source_: String = ""
    @SerializedName("state")
    @Expose
    var state_: String = ""
    override fun cameraId(): String = StringUtils.trimHosts(source_)
}
