/*
 * Gson holder of a ReadPersons answer: status text, the total in personsTotal, and the persons
 * list, which starts empty.
 */
package com.pelrafen.an3.model.face

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Answer of ReadPersons. */
class PersonsResponse {
    @Expose
    @SerializedName("Status")
    var status = ""

    @Expose
    @SerializedName("PersonsTotal")
    var personsTotal = 0

    @Expose
    @SerializedName("PersonList")
    var personList: List<Person> = emptyList()
}
