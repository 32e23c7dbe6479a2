/*
 * Gathers string constants used as keys and action names, so the code that writes a value and the
 * code that reads it refer to one shared name. Matching is done on the string text, not on the
 * Kotlin name.
 */
package com.pelrafen.an3.utils

/**
 * const val values are inlined into calling code at compile time, so callers must be rebuilt for a
 * changed value to take effect.
 */
class Args {
    companion object {
        const val alarmEvent = "alarm_event"

        const val action = "action"

        const val actionOpenCamera = "actionOpenCamera"

        const val actionTakePhoto = "actionTakePhoto"

        const val actionStartEventUpdater = "actionStartEventUpdater"

        const val actionStopEventUpdater = "actionStopEventUpdater"

        /**
         * The stored text differs from the constant's name, so anything matching on it must use
         * exactly this string.
         */
        const val actionExecuteMacro = "actionExecureMacro"

        const val cameraId = "cameraId"

        const val content = "content"

        const val image = "image"

        const val macroId = "macroId"

        const val serverId = "serverId"

        const val message = "message"

        const val wearConfigRequest = "ARG_WEAR_CONFIG_REQUEST_COMMAND"

        const val wearCloudAuthTokens = "ARG_WEAR_CLOUD_TOKENS"

        const val wearGotoCommand = "ARG_WEAR_GOTO_COMMAND"

        const val wearServers = "ARG_WEAR_SERVERS_LIST"

        const val wearServerConnected = "ARG_WEAR_SERVER_CONNECTED"

        const val wearPreferences = "ARG_WEAR_PREFERENCES"

        const val wearColor = "ARG_WEAR_PREF_COLOR"

        const val widget = "widget"

        const val cameras = "cameras"

        const val center = "center"

        const val event = "event"

        const val speed = "speed"

        /**
         * The key text is "timestamp", not "time".
         */
        const val time = "timestamp"

        const val mapGotoCommand = "mapGotoCommand"

        const val config = "config"

        const val id = "id"
    }
}
