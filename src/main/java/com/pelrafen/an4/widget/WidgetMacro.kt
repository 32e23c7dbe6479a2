/*
 * Draws the one-tap macro widget and sends taps back to the base class's macro runner. update
 * reads the stored widget row and builds a broadcast to WidgetMacro that carries the widget,
 * server and macro ids. It then sets the title, server name, colored flash icon and the label
 * area, whose visibility depends on the widget's width. Regular updates assume wide mode, and a
 * resize recomputes it.
 */
package com.pelrafen.an4.widget

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import com.pelrafen.an3.utils.BitmapUtils
import com.pelrafen.an4.R
import com.pelrafen.an4.db.WidgetEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import timber.log.Timber

open class WidgetMacro : WidgetBase() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            update(context, appWidgetManager, appWidgetId, wideMode = true)
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val maxWidth = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH) ?: 0
        val maxHeight = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) ?: 0
        // Wide means the maximum width is over three times the maximum height: 400 by 120 gives
        // 400 > 360, which is wide, while 300 by 120 is not; missing options give 0 > 0, which is
        // narrow.
        update(context, appWidgetManager, appWidgetId, maxWidth > maxHeight * 3)
    }

    companion object {
        fun update(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int, wideMode: Boolean) {
            val widget = runBlocking(Dispatchers.IO, WidgetEntityFetcher(widgetId)) as WidgetEntity?
            Timber.i("update widget: $widget")
            if (widget == null || widget.serverId == -1L) return

            // The intent names WidgetMacro explicitly, so taps reach its onReceive even when a
            // subclass drew the widget, and the base class checks these three extras there.
            val intent = Intent(context, WidgetMacro::class.java)
            intent.action = ACTION_EXECUTE_MACRO
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            intent.putExtra(EXTRA_SERVER_ID, widget.serverId)
            intent.putExtra(EXTRA_MACRO_ID, widget.entityId)

            val flags = if (SDK_INT >= M) FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT else FLAG_UPDATE_CURRENT
            // Using the widget id as the request code keeps each widget's tap broadcast separate.
            val pendingIntent = PendingIntent.getBroadcast(context, widgetId, intent, flags)

            val view = RemoteViews(context.packageName, R.layout.widget_macro)

            view.setTextViewText(R.id.tvTitle, widget.entityName)
            view.setTextViewText(R.id.tvSubtitle, widget.serverName)

            view.setOnClickPendingIntent(R.id.root, pendingIntent)

            // In narrow mode the labels are removed from the layout (GONE), not just made
            // invisible.
            view.setViewVisibility(R.id.layLabels, if (wideMode) View.VISIBLE else View.GONE)

            val color = widget.color
            val bitmap = BitmapUtils.colorImage(context, R.drawable.ic_round_flash_on_24px, color)
            view.setImageViewBitmap(R.id.ivIcon, bitmap)
            appWidgetManager.updateAppWidget(widgetId, view)
        }
    }
}
