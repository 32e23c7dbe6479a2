/*
 * Holds the fields sent when registering this device for push messages, each marked @Expose for
 * Gson; values come from the arguments or from the device's default locale and time zone, read
 * once at construction.
 */
package com.pelrafen.an3.model.push

import com.pelrafen.an3.model.Server
import com.google.gson.annotations.Expose

import java.util.Locale
import java.util.TimeZone

class PushRegistration(
    server: Server, token: String?, appId: String
) : PushBase(server) {
    @Expose
    val deviceToken: String? = token

    @Expose
    val sandbox = 1

    @Expose
    val serverName: String = server.name

    @Expose
    val timezone: String = TimeZone.getDefault().id

    @Expose
    val os = "Android"

    @Expose
    val bundleId: String = appId

    @Expose
    val locale: String = Locale.getDefault().language

    @Expose
    val localeId: String = Locale.getDefault().toString()
}
