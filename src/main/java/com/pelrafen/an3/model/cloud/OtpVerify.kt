/*
 * Contract for a one-time-code check: client id, email and code.
 */
package com.pelrafen.an3.model.cloud

abstract class OtpVerify {
    abstract var clientId: String
    abstract var email: String
    abstract var code: String
}
