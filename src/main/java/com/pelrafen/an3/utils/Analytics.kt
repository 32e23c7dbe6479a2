/*
 * Sends usage events and user properties to Firebase Analytics. Each method builds a Bundle of
 * string or number parameters and logs one named event. The constructor and setConnectedOverWiFi
 * set user properties, which Firebase attaches to later events. No state is kept beyond the
 * FirebaseAnalytics instance, and setEnabled switches collection on or off for the whole app.
 */
package com.pelrafen.an3.utils

import android.os.Bundle

import com.pelrafen.an3.api.common.Client
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import java.util.Locale
import java.util.TimeZone

class Analytics {
    private val analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Runs on every construction, so each new instance sends these user properties again, read
     * from the current default locale and time zone.
     */
    init {
        analytics.setUserProperty("app", "com.pelrafen.an3.utils")
        analytics.setUserProperty("lang", Locale.getDefault().language)
        analytics.setUserProperty("locale", Locale.getDefault().toLanguageTag())
        // displayName is the localized long name of the time zone, not its id, unlike the id that
        // PushRegistration sends.
        analytics.setUserProperty("tz", TimeZone.getDefault().displayName)
    }

    fun applicationStart() {
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
    }

    fun cloudLogin(loginProvider: String) {
        val data = Bundle()
        data.putString("loginProvider", loginProvider)
        analytics.logEvent("cloud_login", data)
    }

    fun connection(client: Client) {
        val server = client.server
        val cameras = client.configuration().cameras()
        val camerasSize = cameras.size
        // True if at least one camera reports telemetry; an empty camera list gives false, a count
        // of 0 and an empty camera_ids array.
        val hasPtz = cameras.any { camera ->
            client.telemetry().hasTelemetry(camera.id)
        }
        val cameraIds = cameras.map { it.id }
        val arr = cameraIds.toTypedArray()

        val data = Bundle()
        data.putString("source", server.origin.name)
        data.putString("kind", server.kind.name)
        data.putString("version", server.version)
        data.putString("has_ptz", hasPtz.toString())
        data.putInt("cameras", camerasSize)
        // Uses its own key, apart from the "cameras" count above. A Bundle keeps only the last value put
        // for a key.
        data.putStringArray("camera_ids", arr)
        analytics.logEvent("connect_server", data)
    }

    fun groupItemSelected(itemName: String, source: String) {
        val data = Bundle()
        data.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        data.putString(FirebaseAnalytics.Param.SOURCE, source)
        analytics.logEvent("group_selected", data)
    }

    fun preferenceChanged(key: String, value: Any? = null) {
        val data = Bundle()
        data.putString(FirebaseAnalytics.Param.ITEM_NAME, key)
        // When value is null only the key is logged; otherwise its toString() is sent, so true
        // becomes "true".
        if (null != value) {
            data.putString("value", value.toString())
        }
        analytics.logEvent("preference", data)
    }

    fun ptzAction(action: String) {
        val data = Bundle()
        data.putString("action", action)
        analytics.logEvent("ptz_action", data)
    }

    fun screenShown(name: String) {
        val data = Bundle()
        data.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        analytics.logEvent("screen_show", data)
    }

    fun setConnectedOverWiFi(onlineOverWifi: Boolean) {
        // The result depends only on the flag: false is recorded as cellular.
        val name = if (onlineOverWifi) "wi-fi" else "cellular"
        analytics.setUserProperty("network", name)
    }

    fun setEnabled(isEnabled: Boolean) {
        analytics.setAnalyticsCollectionEnabled(isEnabled)
    }

    fun timelineAction(action: String) {
        val data = Bundle()
        data.putString("action", action)
        analytics.logEvent("timeline_action", data)
    }

    fun uiAction(screen: Any, action: String = "") {
        val data = Bundle()
        // Logs the simple name of the runtime class of screen, which is empty for anonymous
        // classes; action defaults to an empty string.
        data.putString("component", screen.javaClass.simpleName)
        data.putString("action", action)
        analytics.logEvent("ui_action", data)
    }
}
