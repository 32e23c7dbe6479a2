/*
 * Config change event that carries a numeric action code plus etag and names, and action_2
 * converts the code into an enum on each read.
 */
package com.pelrafen.an3.model.axxonnext.state_events

class ConfigChangeEvent : StateEvent() {
    var action: Int = 0
    var etag: String = ""
    var name: String = ""
    var nodeName: String = ""

    val action_2: Action get() = Action.from(action)

    enum class Action {
        CHANGE_ACTION_UNSPECIFIED, ADDED, CHANGED, REMOVED;

        companion object {
            /**
             * Codes 1 to 3 map directly, while 0 and any other number fall to
             * CHANGE_ACTION_UNSPECIFIED.
             */
            fun from(n: Int) = when (n){
                1 -> ADDED
                2 -> CHANGED
                3 -> REMOVED
                else -> CHANGE_ACTION_UNSPECIFIED
            }
        }
    }

}
