/*
 * Body for an email one-time-code check; Gson writes the code as "otp" beside a fixed client id.
 */
package com.pelrafen.an3.model.cloud

import com.google.gson.annotations.SerializedName

class OtpVerifyEmail(
    @SerializedName("email")
    override var email: String,
    code: String
): OtpVerify() {
    @SerializedName("clientID")
    override var clientId: String = "desktop.vms.client"
    @SerializedName("otp")
    override var code: String = code
}
