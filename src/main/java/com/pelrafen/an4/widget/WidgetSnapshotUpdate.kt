/*
 * Applies a newly loaded snapshot bitmap to an app widget: it caches the bitmap, hides the loading
 * indicator, shows the image and sets a subtitle before pushing the views to the AppWidgetManager.
 */
package com.pelrafen.an4.widget

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews

import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.utils.cache.BitmapCache
import com.pelrafen.an4.R
import com.pelrafen.an4.db.WidgetEntity

import timber.log.Timber


class WidgetSnapshotUpdate(
    private val bitmapCache: BitmapCache,
    private val cacheKey: String,
    private val remoteViews: RemoteViews,
    private val widgetEntity: WidgetEntity,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int,
) : suspend (Bitmap) -> Unit {
    override suspend fun invoke(snapshot: Bitmap) = update(snapshot)

    fun update(snapshot: Bitmap) {
        Timber.i("load snapshot successful")
        // Stores the bitmap under cacheKey in the shared cache.
        bitmapCache.put(cacheKey, snapshot)

        remoteViews.setViewVisibility(R.id.ivIndicator, View.GONE)
        remoteViews.setImageViewBitmap(
            R.id.ivImage,
            snapshot
        )

        val updateAt = AxxonNextDateTime(
            System.currentTimeMillis()
        ).toLocalTimeString()
        // Yields the text "<local time> · <server name>", with the time taken when the update
        // runs.
        val subtitle = "$updateAt · ${widgetEntity.serverName}"
        remoteViews.setTextViewText(R.id.tvSubtitle, subtitle)
        // The on-screen widget does not change until the modified RemoteViews are handed to the
        // manager here.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
