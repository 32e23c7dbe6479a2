/*
 * Starts the events updater service after the device boots, when the eventsUpdatesStartOnBoot
 * preference is set.
 */
package com.pelrafen.an4.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.pelrafen.an4.App
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService
import timber.log.Timber
import unnamed.ForegroundServiceStarter

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Timber.w("fei boot received")
        // Both conditions are required; any other broadcast action is ignored.
        if (App.component.prefs().eventsUpdatesStartOnBoot && intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val serviceIntent = Intent(context, EventUpdaterService::class.java)
            serviceIntent.action = "actionStartEventUpdater"

            // From API 26 the service goes through the foreground starter and any exception is
            // printed instead of escaping onReceive; older versions use startService directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    ForegroundServiceStarter.startForegroundService(context, serviceIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                context.startService(serviceIntent)
            }

        }
    }
}
