/*
 * Person maps a JSON record with capitalised keys through Gson. Every field carries @Expose, so
 * each one is kept when Gson is built to serialize only exposed fields.
 */
package com.pelrafen.an3.model.face

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Person {
    @Expose
    @SerializedName("Sim")
    var sim = 0.0f

    @Expose
    @SerializedName("Id")
    var strId = ""

    @Expose
    @SerializedName("ImageId")
    var imageId = ""

    @Expose
    @SerializedName("Name")
    var name = ""

    @Expose
    @SerializedName("Surname")
    var surname = ""

    @Expose
    @SerializedName("Patronymic")
    var patronymic = ""

    @Expose
    @SerializedName("Department")
    var department = ""

    @Expose
    @SerializedName("Comment")
    var comment = ""

    @Expose
    @SerializedName("Timestamp")
    var timestamp = ""

    /**
     * fullName joins the non-blank parts in the order surname, name, patronymic, trimming each
     * part. For example, surname " A ", name "B" and a blank patronymic give "A B", because the
     * final trim drops the trailing space.
     */
    fun fullName(): String = buildString {
        if (surname.isNotBlank()) {
            append(surname.trim()).append(" ")
        }
        if (name.isNotBlank()) {
            append(name.trim()).append(" ")
        }
        if (patronymic.isNotBlank()) {
            append(patronymic.trim()).append(" ")
        }
    }.trim()
}
