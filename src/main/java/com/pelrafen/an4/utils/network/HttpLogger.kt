/*
 * Sends OkHttp logging output to Timber at verbose level, and builds a logging interceptor wrapped
 * in LoggingInterceptorWrapper.
 */
package com.pelrafen.an4.utils.network

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

import unnamed.LoggingInterceptorWrapper

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.v(message)
    }

    companion object {
        fun create(forceDetailed: Boolean = false): Interceptor {
            // BODY logs headers and bodies; BASIC logs only request and response lines.
            val logLevel =
                if (forceDetailed)
                    HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.BASIC
            return LoggingInterceptorWrapper(
                HttpLoggingInterceptor(HttpLogger()).apply { level = logLevel }
            )
        }
    }

}
