package com.pelrafen.an3.model.axxonnext

import com.google.gson.annotations.SerializedName

/** Reply of a PTZ session acquire: the session id the commands then carry. */
class SessionAcquireResponse {
    @SerializedName("session_id")
    val sessionId: Int = -1
}
