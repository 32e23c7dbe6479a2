/*
 * A no-op ClientApi.Auth: auth, renew and header all give empty strings, and cancel does nothing.
 */
package com.pelrafen.an3.api.util

import com.pelrafen.an3.api.common.ClientApi

class AuthStub : ClientApi.Auth {
    override suspend fun auth() = ""

    override suspend fun renew() = ""

    override suspend fun cancel() = Unit

    override val header = ""
}
