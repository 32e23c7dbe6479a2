/*
 * Maps the raw state string of a recording event to an enum, where any value other than off, on or
 * gray becomes unknown.
 */
package com.pelrafen.an3.model.axxonnext.state_events

class CameraRecordState : StateEvent() {
    fun state() = State.from(state_)

    enum class State {
        off,
        on,
        gray,
        unknown;

        companion object {
            fun from(s: String) = when (s) {
                "off" -> off
                "on" -> on
                "gray" -> gray
                else -> unknown
            }
        }
    }
}
