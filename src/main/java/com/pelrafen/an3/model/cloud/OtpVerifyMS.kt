/*
 * Body for a one-time-code check that Gson writes with the code as "totp".
 */
package com.pelrafen.an3.model.cloud

import com.google.gson.annotations.SerializedName

class OtpVerifyMS(
    @SerializedName("email")
    override var email: String,
    code: String,
) : OtpVerify() {
    @SerializedName("clientID")
    override var clientId: String = "desktop.vms.client"
    @SerializedName("totp")
    override var code: String = code
    /**
     * Gson writes it under its property name.
     */
    val provider = "microsoft"
}
