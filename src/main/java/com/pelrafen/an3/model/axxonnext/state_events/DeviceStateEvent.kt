/*
 * Device state event whose camera id comes from its own name field, with hosts trimmed, instead of
 * the inherited source field.
 */
package com.pelrafen.an3.model.axxonnext.state_events

import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.axxonnext.OnlineState
import com.google.gson.annotations.Expose

class DeviceStateEvent : StateEvent() {
    @Expose
    var name: String = ""

    override fun cameraId(): String = StringUtils.trimHosts(name)

    fun state(): OnlineState = OnlineState.from(state_)
}
