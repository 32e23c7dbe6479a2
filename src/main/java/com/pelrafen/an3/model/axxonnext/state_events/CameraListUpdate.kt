/*
 * Turns the raw state string of a camera list event into an enum, and any text other than added,
 * removed or changed maps to wtf.
 */
package com.pelrafen.an3.model.axxonnext.state_events

class CameraListUpdate : StateEvent() {
    fun state() = State.from(state_)

    enum class State {
        added,
        removed,
        changed,
        wtf;

        companion object {
            fun from(s: String) = when (s) {
                "added" -> added
                "removed" -> removed
                "changed" -> changed
                else -> wtf
            }
        }
    }
}
