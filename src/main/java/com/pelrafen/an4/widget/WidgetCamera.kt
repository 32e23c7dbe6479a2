/*
 * Drives the camera widget: each update draws the title, server name and last cached frame at
 * once, fetches a live frame in the background, and re-arms a single alarm that broadcasts the
 * next update. update reads the stored widget row, makes a tap open the main activity on that
 * camera, and pushes the view. The background flow retries failed fetches and shows a broken-image
 * indicator when the retries run out. The refresh interval comes from a preference index into a
 * resource array.
 */
package com.pelrafen.an4.widget

import android.app.AlarmManager
import android.app.AlarmManager.ELAPSED_REALTIME
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Context.ALARM_SERVICE
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.SystemClock
import android.view.View
import android.widget.RemoteViews

import com.pelrafen.an3.utils.BitmapUtils
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.db.WidgetEntity
import com.pelrafen.an4.ui.main.MainActivity
import com.pelrafen.an4.utils.mjpeg.decode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.delay

import timber.log.Timber

import kotlin.time.Duration.Companion.seconds

class WidgetCamera : WidgetBase() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
            update(context, appWidgetManager, widgetId)
        }
        // schedule next update
        val intent = Intent(context, this::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // The alarm's broadcast carries every id currently bound to this provider, not only the
        // ids in this call, so one alarm refreshes all camera widgets.
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, this::class.java))
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        val flags = if (SDK_INT >= M) FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT else FLAG_UPDATE_CURRENT
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // the cancel below removes the earlier alarm and at most one stays pending.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags)

        val values = context.resources.getIntArray(R.array.widget_update_interval_values)
        val intervalIndex = prefs.widgetUpdateIntervalIndex
        // An index outside the array, such as -1 or values.size, falls back to 30 000 ms;
        // otherwise the array entry is used as milliseconds.
        val intervalMs: Long = if (intervalIndex < 0 || intervalIndex >= values.size) 30_000 else values[intervalIndex].toLong()
        val nextUpdateTime = SystemClock.elapsedRealtime() + intervalMs
        Timber.i("schedule next widgets update to $nextUpdateTime")

        val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        alarmManager.set(ELAPSED_REALTIME, nextUpdateTime, pendingIntent)
    }

    companion object {
        fun update(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int) {
            // Blocks the calling thread until the widget row is read on IO; a missing row or
            // serverId -1 leaves the widget untouched.
            val widget = runBlocking(Dispatchers.IO, WidgetEntityFetcher(widgetId)) as WidgetEntity?
            Timber.i("update widget: $widget")
            if (widget == null || widget.serverId == -1L) return

            val view = RemoteViews(context.packageName, R.layout.widget_camera)

            // set title
            view.setTextViewText(R.id.tvTitle, widget.entityName)

            // set sub title
            val subtitle = context.getString(R.string.updating) + " · " + widget.serverName
            view.setTextViewText(R.id.tvSubtitle, subtitle)

            // set intent on open main activity (show camera tile)
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("serverId", widget.serverId)
            intent.putExtra("cameraId", widget.entityId)
            intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            val flags = if (SDK_INT >= M) FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT else FLAG_UPDATE_CURRENT
            // Using the widget id as the request code keeps a separate click intent for each
            // widget, because extras alone do not make PendingIntents differ.
            val pendingIntent = PendingIntent.getActivity(context, widgetId, intent, flags)
            view.setOnClickPendingIntent(R.id.root, pendingIntent)

            // load last downloaded image if exists
            val cache = App.component.bitmapCache()
            val key = cache.makeKey(widget.serverId, widget.entityId)
            val cached = cache.get(key)
            // Only a cached bitmap wider than one pixel is shown.
            if (cached != null && cached.width > 1) {
                val bitmap = BitmapUtils.resized(cached, 720)
                view.setImageViewBitmap(R.id.ivImage, bitmap)
            }
            // start downloading new snapshot (timer)
            App.component.clientProvider()
                    .get(widget.serverId)
                    .flatMapConcat { client -> client.media(widget.entityId).frameLive(720) }
                    .map { packet -> packet.decode().bitmap }
                    .filterNotNull()
                    .retryWhen { cause, attempt ->
                        Timber.e("load snapshot error, attempt $attempt")
                        delay(1.seconds)
                        // attempt starts at 0, so failures at attempts 0 to 4 wait one second and
                        // resubscribe the whole chain, client lookup included; the sixth failure
                        // reaches catch.
                        attempt < 5
                    }
                    .catch { cause ->
                        Timber.e(cause, "load snapshot error")
                        // The same RemoteViews object is changed after the first push, so the
                        // indicator appears together with everything already set on it.
                        view.setViewVisibility(R.id.ivIndicator, View.VISIBLE)
                        view.setImageViewResource(R.id.ivIndicator, R.drawable.ic_broken_image_black_24dp)
                        appWidgetManager.updateAppWidget(widgetId, view)
                    }
                    .onEach(WidgetSnapshotUpdate(cache, key, view, widget, appWidgetManager, widgetId))
                    .launchIn(CoroutineScope(Dispatchers.IO))

            // Pushes the title, subtitle, click intent and any cached image immediately, without
            // waiting for the download.
            appWidgetManager.updateAppWidget(widgetId, view)
        }
    }
}
