package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName

/** The signed-in user of the dashboards service. */
data class UserInfo(
    @SerializedName("userId") var userId: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("name") var name: String = "",
)
