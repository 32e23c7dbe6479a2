/*
 * Counts cold launches in Prefs to decide when to ask for an app review. appStart is called on
 * each cold start, and onReviewRequested and reset record the outcome and report it to analytics.
 */
package com.pelrafen.an4.utils

import com.pelrafen.an3.utils.Analytics
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber
import java.lang.System.currentTimeMillis

class RateAppManager(val prefs: Prefs, val analytics: Analytics) {

    private val reviewLaunchThreshold = 5

    private val requestReviewTimeoutMs = TimeUnit.DAYS.toMillis(7)

    fun appStart() {
        // The first-launch time is only written while the counter is zero, so after reset() the
        // next start begins the seven-day window again.
        if (prefs.appColdLaunch == 0) {
            prefs.appFirstLaunchTimeMs = Date().time
        }
        prefs.appColdLaunch += 1

        Timber.i(
            "Cold app launch #${prefs.appColdLaunch}, " +
                    "requestReviewOnLaunchTimeoutMs=$requestReviewTimeoutMs"
        )
    }

    fun onReviewRequested() {
        Timber.i("On review requested")
        prefs.appReviewRequested = true
        analytics.uiAction("App review", "review requested")
    }

    fun reset() {
        Timber.i("On review declined")
        prefs.appColdLaunch = 0
        prefs.appReviewRequested = false
        analytics.uiAction("App review", "review declined")
    }

    /**
     * True from launch 6 on, if no review was requested and over seven days have passed; launch 6
     * on day 8 gives true, launch 5 gives false.
     */
    fun shouldRequestReview() =
        prefs.run {
            appColdLaunch > reviewLaunchThreshold
                    && !appReviewRequested
                    && currentTimeMillis() - appFirstLaunchTimeMs > requestReviewTimeoutMs
        }
}
