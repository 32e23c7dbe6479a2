package com.pelrafen.an3.api.util

object Constants {
    /** Retries of a failed network request. */
    const val networkRetryCount = 3

    object Timeouts {
        /** Seconds between PTZ session keep-alives. */
        const val telemetrySessionKeepAlive = 5
    }
}
