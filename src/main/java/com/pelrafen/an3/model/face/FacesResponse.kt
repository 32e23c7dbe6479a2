package com.pelrafen.an3.model.face

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Answer of FindFaces: the faces found, each with the persons it matches. */
class FacesResponse {
    @Expose
    @SerializedName("Status")
    var status = ""

    @Expose
    @SerializedName("FaceList")
    var faceList: List<Face> = emptyList()

    class Face {
        @Expose
        @SerializedName("PersonList")
        var personList: List<Person>? = null
    }
}
