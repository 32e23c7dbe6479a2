package com.pelrafen.an3.api.util

import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * A failed connection with the reason the screens show. [data] carries the redirect target for
 * REDIRECT and the rejected version text for VERSION.
 */
class ConnectionError(
    val reason: Reason,
    val data: String? = null,
    cause: Throwable? = null,
) : IOException("$reason${data?.let { ": $it" } ?: ""}", cause) {

    enum class Reason { AUTH, CONNECT, HOST, NAME, OFFLINE, OTHER, OTP, PASSW_EMPTY, PASSW_UNSUPPORTED, REDIRECT, TIMEOUT, UNKNOWN, VERSION }

    /** Maps a failure to its reason: HTTP 401/403 is AUTH, 3xx is REDIRECT to its Location. */
    constructor(e: Throwable) : this(reasonOf(e), dataOf(e), e)

    companion object {
        private fun reasonOf(e: Throwable): Reason = when (e) {
            is ConnectionError -> e.reason
            is HttpException -> when (e.code()) {
                401, 403 -> Reason.AUTH
                in 300..399 -> Reason.REDIRECT
                else -> Reason.OTHER
            }
            is UnknownHostException -> Reason.HOST
            is SocketTimeoutException -> Reason.TIMEOUT
            is ConnectException, is NoRouteToHostException -> Reason.CONNECT
            is IllegalArgumentException -> Reason.HOST
            else -> Reason.UNKNOWN
        }

        private fun dataOf(e: Throwable): String? = when (e) {
            is ConnectionError -> e.data
            is HttpException -> e.response()?.raw()?.let { r -> r.header("Location")?.let { r.request.url.resolve(it)?.toString() } }
            else -> null
        }
    }
}
