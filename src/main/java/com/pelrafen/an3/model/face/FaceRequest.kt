package com.pelrafen.an3.model.face

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of FindFaces: the face image as Base64. */
class FaceRequest {
    @Expose
    @SerializedName("server_id")
    var serverId = ""

    @Expose
    @SerializedName("image")
    var image = ""
}
