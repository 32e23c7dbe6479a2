/*
 * Reports a session close result as one of three codes.
 */
package com.pelrafen.an3.model.axxonnext.auth

data class CloseSessionResponse(
        val error_code: EErrorCode,
) {
    enum class EErrorCode {
        OK,
        GENERAL_ERROR,
        IP_BLOCKED
    }
}
