/*
 * Lists the two ETFAType states, either not enabled or one authenticator-based mode.
 */
package com.pelrafen.an3.model.axxonnext.auth

enum class ETFAType {
    NOT_ENABLED,
    GOOGLE_AUTHENTICATOR
}
