/*
 * Keeps a server's per-camera settings, event filters and marked actions as JSON text fields,
 * decoding them with Gson on every read and re-encoding the whole value on every write. Camera
 * settings are read as a list from camerasJson, changed in memory and written back through
 * setCamerasSettings. The string sets pass through jsonToStringSet and stringSetToJson. Nothing is
 * cached, so changes to a returned list or set are lost until they are passed back to a setter.
 */
package com.pelrafen.an3.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ServerSetting {
    var _id: Long = 0
    var eventFilterByTypeIndexes: String? = null
    var eventFilterSourceIds: String? = null
    var pushSubscribtionState = false

    var camerasJson: String = ""
    var actionsJson: String = ""

    var camerasLayoutId: String = ""

    /**
     * A null or empty JSON value yields an empty set, and repeated strings collapse, so ["a","a"]
     * gives {a}.
     */
    private fun jsonToStringSet(json: String?): Set<String> {
        val list: ArrayList<String>? =
            Gson().fromJson(json, object : TypeToken<List<String>>() {}.getType())
        return if (list == null) HashSet<String>() else HashSet<String>(
            list
        )
    }

    private fun stringSetToJson(items: Collection<String>): String {
        return Gson().toJson(items)
    }

    /**
     * When no stored entry matches, the returned default carries only the requested id and is not
     * saved until it is passed to putCameraSetting.
     */
    fun getCameraSetting(cameraId: String?): CameraSetting {
        var setting =
            getCamerasSettings().firstOrNull { s: CameraSetting -> s.cameraId == cameraId }
        if (setting == null) {
            setting = CameraSetting()
            setting.cameraId = cameraId
        }
        return setting
    }

    fun getCamerasSettings(): List<CameraSetting> {
        val result: List<CameraSetting>? = Gson().fromJson(
            camerasJson,
            CameraSetting.type()
        )
        // An empty camerasJson decodes to null, which becomes an empty list here.
        return result ?: emptyList()
    }

    fun setCamerasSettings(list: List<CameraSetting>) {
        this.camerasJson = Gson().toJson(list)
    }

    fun putCameraSetting(value: CameraSetting) {
        val settings = getCamerasSettings().toMutableList()
        // indexOf relies on CameraSetting.equals, so it finds a stored entry with the same
        // cameraId whatever its other fields hold.
        val index = settings.indexOf(value)
        if (index == -1) {
            settings.add(value)
        } else {
            // Replacing at the same index keeps the camera's place in the stored order, while new
            // cameras go to the end.
            settings.removeAt(index)
            settings.add(index, value)
        }

        setCamerasSettings(settings)
    }

    fun getEventFilterTypeIndexes(): Set<String> {
        return jsonToStringSet(this.eventFilterByTypeIndexes)
    }

    // Stores the given type indexes as JSON in eventFilterByTypeIndexes.
    fun getEventFilterTypeIndexes(items: Collection<String>) {
        this.eventFilterByTypeIndexes = stringSetToJson(items)
    }

    fun getMarkedActions(): Set<String> {
        return jsonToStringSet(this.actionsJson)
    }

    fun setMarkedActions(items: Set<String>) {
        this.actionsJson = stringSetToJson(items)
    }

    fun getEventFilterSourceIds(): Set<String> {
        return jsonToStringSet(this.eventFilterSourceIds)
    }

    fun setEventFilterSourceIds(items: Collection<String>) {
        this.eventFilterSourceIds = stringSetToJson(items)
    }

    class CameraSetting {
        var rotationAngle = 0
        var cameraId: String? = ""
        var isEnabled: Boolean = true
        var liveStreamId = ""
        var storageId = ""
        var onecamEventsAppearance: Int = -1
        var onecamEventsTileW: Int = -1
        var onecamEventsFilterByType: Int = 0

        /**
         * Two settings are equal when their cameraId values match, including when both are null,
         * and all other fields are ignored.
         */
        override fun equals(other: Any?): Boolean {
            if (other is CameraSetting) {
                return this.cameraId == other.cameraId
            }
            return false
        }

        override fun toString(): String {
            return cameraId + ":" + isEnabled
        }

        companion object {
            fun type(): Type {
                return object : TypeToken<List<CameraSetting>>() {
                }.getType()
            }
        }
    }
}
