/*
 * Gson-mapped event that fills the Event interface from only the JSON fields "id" and "type";
 * cameraId and description return empty strings and time returns zero.
 */
package com.pelrafen.an3.model.axxonnext

import com.pelrafen.an3.model.Event
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class AxxonNextEvent : Event {

    @SerializedName("id")
    @Expose
    var id_: String = ""

    @SerializedName("type")
    @Expose
    var type_: String = ""

    override fun id(): String {
        return id_
    }

    override fun cameraId(): String {
        return ""
    }

    override fun time(): Long {
        return 0
    }

    override val type: String
        get() {
            return type_
        }

    override fun description(): String {
        return ""
    }


    /**
     * Inner class, so each instance needs an enclosing event; it keeps objects as raw JSON.
     */
    inner class Events {
        @Expose
        var objects = ArrayList<JsonElement>()
    }
}
