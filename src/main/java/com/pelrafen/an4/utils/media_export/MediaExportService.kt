/*
 * Runs media exports as a started Android service and reports their progress in notifications.
 * onStartCommand turns each export request into an id, an ExporterListener and an ExporterFlow,
 * and keeps the resulting MediaExporters in exporters and starts them; a request with action
 * VIDEO_EXPORT_CANCEL cancels one export or all of them. Listener callbacks write lines into
 * statuses, and updateNotification folds those lines into one summary notification under id -1,
 * posted through a debounced shared flow that onCreate sets up. Each final result gets its own
 * notification under the export's id, and onDestroy cancels the job, every stored export and the
 * channel.
 */
package com.pelrafen.an4.utils.media_export

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toFile

import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.utils.StringUtils
import com.pelrafen.an4.utils.network.ClientProvider
import com.bumptech.glide.Glide

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlin.time.Duration.Companion.milliseconds

import timber.log.Timber

class MediaExportService : Service() {

    /**
     * Keys of the intent extras read by onStartCommand; ARG_EXPORT_ID is also written by
     * buildCancelIntent, and ARG_TYPE and ARG_FORMAT carry enum constant names as strings.
     */
    companion object {
        const val ARG_TYPE = "type"          // MediaExport.Type
        const val ARG_STREAM_ID = "cameraId"  // string
        const val ARG_TIME_BEGIN = "begin"    // long
        const val ARG_TIME_END = "end"        // long
        const val ARG_FORMAT = "format"      // MediaExport.FileFormat
        const val ARG_STORAGE_ID = "storage_id"
        const val ARG_EXPORT_ID = "id"        // int
    }

    /**
     * One listener per export, bound to its messageId: progress goes into the shared statuses map
     * that feeds the summary, and the final outcome is posted as a separate notification under
     * messageId.
     */
    inner class ExporterListener(private val messageId: Int) : MediaExport.Listener {

        override fun onStarted() {
            val status = Status(message = getString(R.string.export_prepare))
            updateStatus(messageId, status)
        }

        /**
         * Clears any notification already posted under this export's own id, so that while
         * preparing the export shows only as a line in the summary.
         */
        override fun onPreparing(percent: Int) {
            val message = getString(R.string.export_prepare) + " $percent%"
            notificationManager!!.cancel(messageId)
            updateStatus(messageId, Status(message = message, progressPercent = percent))
        }

        override fun onDownloading(percent: Int, bytesRead: Long, contentLength: Long) {
            val readSize = StringUtils.readableFileSize(bytesRead)
            val totalSize = StringUtils.readableFileSize(contentLength)
            // For a download at 42% this builds "<downloading text>: 42%. <read size>/<total
            // size>", using the readable sizes from StringUtils.
            val msg =
                getString(R.string.export_downloading) + ": " + percent + "%. " + readSize + "/" + totalSize
            val status = Status(message = msg, progressPercent = percent)
            updateStatus(messageId, status)
        }

        override fun onSuccess(uri: Uri) {
            Timber.d("success")
            // The status is dropped first, so the summary either loses this line or is cancelled
            // when it was the last one, before the result notification appears under messageId.
            removeStatus(messageId)
            val message = getString(R.string.export_success)
            val notification = buildNotification(messageId).setContentTitle(message)
            try {
                // get() blocks until Glide has decoded a 100 by 100 preview of the exported file;
                // if that fails, the error is only logged and the notification is posted without a
                // large icon.
                val drawable = Glide.with(this@MediaExportService).load(uri).submit(100, 100).get()
                notification.setLargeIcon(drawable.toBitmap())
            } catch (e: Exception) {
                Timber.e(e, "error load preview by Glide")
            }

            // Both branches add the same two actions, share as a chooser over ACTION_SEND and open
            // as ACTION_VIEW; API 23 and later use Action.Builder with a null icon, older versions
            // use addAction with icon 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val shareAction = NotificationCompat.Action.Builder(
                    null, getString(R.string.share),
                    makePendingIntent(uri, Intent.ACTION_SEND)
                ).build()
                val openAction = NotificationCompat.Action.Builder(
                    null, getString(R.string.open_content),
                    makePendingIntent(uri, Intent.ACTION_VIEW)
                ).build()
                notification.also { notification.addAction(shareAction).addAction(openAction) }
            } else {
                notification.addAction(
                    0, getString(R.string.share),
                    makePendingIntent(uri, Intent.ACTION_SEND)
                )
                notification.addAction(
                    0, getString(R.string.open_content),
                    makePendingIntent(uri, Intent.ACTION_VIEW)
                )
            }
            notificationManager?.notify(messageId, notification.build())
        }

        /**
         * Whatever the reason, the export's status line is removed first; ERROR_CANT_START and
         * ERROR_NO_PERMISSION only show a short toast, while the other three post a notification
         * under messageId titled with the matching message.
         */
        override fun onFailed(reason: MediaExport.ErrorReason, message: String) {
            Timber.d("export $messageId failed: $message")
            removeStatus(messageId)
            when (reason) {
                MediaExport.ErrorReason.ERROR_CANT_START -> Toast.makeText(
                    this@MediaExportService,
                    R.string.export_error_cant_start,
                    Toast.LENGTH_SHORT
                ).show()
                MediaExport.ErrorReason.ERROR_NO_PERMISSION -> Toast.makeText(
                    this@MediaExportService,
                    R.string.export_error_no_permission,
                    Toast.LENGTH_SHORT
                ).show()
                MediaExport.ErrorReason.ERROR_MIDDLE_WAY -> {
                    val exportMessage = getString(R.string.export_error_middle_way)
                    val notification =
                        buildNotification(messageId).setContentTitle(exportMessage)
                    notificationManager?.notify(messageId, notification.build())
                }
                MediaExport.ErrorReason.ERROR_NO_RESULT -> {
                    val exportMessage = getString(R.string.export_error_no_result)
                    val notification =
                        buildNotification(messageId).setContentTitle(exportMessage)
                    notificationManager?.notify(messageId, notification.build())
                }
                MediaExport.ErrorReason.ERROR_DOWNLOAD -> {
                    val exportMessage = getString(R.string.export_error_download)
                    val notification =
                        buildNotification(messageId).setContentTitle(exportMessage)
                    notificationManager?.notify(messageId, notification.build())
                }
            }
        }
    }

    /**
     * One line of the summary notification; progressPercent keeps -1 when the callback that set it
     * reports no percentage, as onStarted does.
     */
    data class Status(
        val message: String = "", val progressPercent: Int = -1
    )

    private val clientProvider: ClientProvider = App.component.clientProvider()
    /**
     * Summary lines keyed by export id, in HashMap order, so the order of lines in the summary is
     * not the order the exports started.
     */
    private val statuses: HashMap<Int, Status> = HashMap()
    /**
     * Running exports keyed by the same ids as statuses; an entry is replaced when the client flow
     * emits again and is removed by a cancel request.
     */
    internal val exporters = HashMap<Int, MediaExport>()

    var notificationManager: NotificationManager? = null
    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails or suspends and only the newest
     * summary builder waits for the debounced collector.
     */
    private val notificationFlow = MutableSharedFlow<NotificationCompat.Builder>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * SupervisorJob, so one failing child coroutine does not cancel the others; cancelling it in
     * onDestroy stops every flow launched with it.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Increases with every activity PendingIntent, so the share and open intents of different
     * results never share a request code and each keeps its own uri.
     */
    private var requestCode = 0

    /**
     * Builds the share or open intent for an exported uri and wraps it in an activity
     * PendingIntent that grants read access to the receiving app.
     */
    private fun makePendingIntent(uri: Uri, action: String): PendingIntent {
        var contentUri = uri
        // Up to API 28 the export is a file uri, shared through the FileProvider
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            contentUri = FileProvider.getUriForFile(this, "com.pelrafen.an3.media_provider", uri.toFile())
        }
        var intent = Intent(action)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        when (action) {
            Intent.ACTION_SEND -> {
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                val mime = contentResolver.getType(contentUri)
                intent.type = mime
                intent = Intent.createChooser(intent, getString(R.string.share))
            }
            Intent.ACTION_VIEW -> {
                // setDataAndType on the next line sets the type again together with the data uri.
                intent.type = contentResolver.getType(contentUri)
                intent.setDataAndType(contentUri, contentResolver.getType(contentUri))
            }
        }
        val pendingFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        return PendingIntent.getActivity(this, requestCode++, intent, pendingFlag)
    }

    /**
     * When the last status goes away the summary is cancelled at once; otherwise it is rebuilt
     * from the remaining lines.
     */
    private fun removeStatus(messageId: Int) {
        statuses.remove(messageId)
        if (statuses.isEmpty()) {
            notificationManager!!.cancel(-1)
        } else {
            updateNotification()
        }
    }

    /**
     * A second update for the same id overwrites its line instead of adding another.
     */
    private fun updateStatus(messageId: Int, status: Status) {
        statuses[messageId] = status
        updateNotification()
    }

    /**
     * Common notification builder; id 0 means no delete intent, which is how the summary is built,
     * while any other id makes dismissing the notification send a cancel request for that export.
     */
    private fun buildNotification(id: Int): NotificationCompat.Builder {
        val notification = NotificationCompat.Builder(this, "com.pelrafen.an3.NOTIFICATION_CHANNEL_VIDEO_EXPORT")
            .setSmallIcon(R.drawable.splash)
            .setColor(resources.getColor(R.color.colorPrimary))
            .setContentTitle(getString(R.string.export_start))
            .setSubText(getString(R.string.export))
            .setAutoCancel(true)
        if (id != 0) {
            notification.setDeleteIntent(buildCancelIntent(id))
        }
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                notification.setChannelId("com.pelrafen.an3.NOTIFICATION_CHANNEL_VIDEO_EXPORT")
            }
            else -> notification
        }
    }

    /**
     * Builds a service intent with action VIDEO_EXPORT_CANCEL that onStartCommand treats as a
     * cancel request for the export id in ARG_EXPORT_ID, or for all exports when the id is -1.
     */
    private fun buildCancelIntent(messageID: Int): PendingIntent {
        val intent = Intent(this, MediaExportService::class.java)
        intent.action = "VIDEO_EXPORT_CANCEL"
        intent.putExtra(ARG_EXPORT_ID, messageID)
        val pendingFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT
        // One request code per export, so the extras of one cancel intent don't overwrite another's
        return PendingIntent.getService(this, messageID, intent, pendingFlag)
    }

    /**
     * Needs at least one status: messages are joined with a newline each and the trailing one is
     * deleted, so lines "A" and "B" become "A\nB"; with an empty map deleteCharAt would get index
     * -1. The progress bar is shown only while exactly one export is running, and the builder is
     * handed to the debounced flow instead of being posted here.
     */
    private fun updateNotification() {
        val builder = StringBuilder()
        for (status in statuses.values) {
            builder.append(status.message).append("\n")
        }
        builder.deleteCharAt(builder.length - 1)
        // -1 is the summary notification; its cancel action stops all exports
        val notification = buildNotification(0)
            .setStyle(NotificationCompat.BigTextStyle().bigText(builder))
            .setColor(resources.getColor(R.color.colorPrimary))
            .addAction(0, getString(R.string.cancel), buildCancelIntent(-1))
        if (statuses.size == 1) {
            notification.setProgress(100, statuses.values.first().progressPercent, false)
        }
        notificationFlow.tryEmit(notification)
    }

    /**
     * Creates the export channel on Android O and later with minimum importance and no sound, then
     * starts the collector that posts summary builders.
     */
    override fun onCreate() {
        super.onCreate()
        Timber.i("onCreate")
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =  NotificationChannel("com.pelrafen.an3.NOTIFICATION_CHANNEL_VIDEO_EXPORT", getString(R.string.export), NotificationManager.IMPORTANCE_MIN).apply {
                description = getString(R.string.export)
                setSound(null, null)
                enableVibration(true)
                enableLights(false)
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
            notificationManager?.createNotificationChannel(channel)
        }
        // A builder is posted only after 500 ms pass without a newer one, so bursts of progress
        // callbacks cause one notify; posting is skipped once statuses is empty, so a pending
        // summary cannot reappear after removeStatus cancelled it.
        notificationFlow
            .debounce { 500.milliseconds }
            .catch { Timber.e(it) }
            .onEach { if (statuses.isNotEmpty()) notificationManager?.notify(-1, it.build()) }
            .launchIn(scope)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("onDestroy")
        // Cancelling the job first stops the summary collector and every exporter flow before the
        // stored exports are cancelled one by one.
        job.cancel()

        for ((messageId, export) in exporters) {
            notificationManager?.cancel(messageId)
            export.cancel()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.deleteNotificationChannel("com.pelrafen.an3.NOTIFICATION_CHANNEL_VIDEO_EXPORT")
        }
    }

    /**
     * Handles two kinds of start request: cancel requests with action VIDEO_EXPORT_CANCEL, and
     * export requests described by the ARG_ extras. A null intent starts nothing and asks the
     * system not to restart the service.
     */
    @SuppressLint("CheckResult")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) return START_NOT_STICKY

        Timber.i("onStartCommand, action=%s", intent.action)
        if ("VIDEO_EXPORT_CANCEL" == intent.action) {
            // A missing id reads as 0, which matches no stored export and falls into the
            // single-export branch.
            val id = intent.getIntExtra(ARG_EXPORT_ID, 0)
            when (id) {
                -1 -> {
                    for (exportId in exporters.keys) {
                        exporters[exportId]!!.cancel()
                    }
                    exporters.clear()
                    statuses.clear()
                    notificationManager?.cancel(-1)
                    stopSelf()
                }
                else -> {
                    Timber.i("cancel export: $id")
                    // Same summary handling as removeStatus, applied before the export is
                    // cancelled; the service stops itself once no exports are left.
                    val export = exporters.remove(id)
                    statuses.remove(id)
                    if (statuses.isEmpty()) {
                        notificationManager!!.cancel(-1)
                    } else {
                        updateNotification()
                    }
                    export?.cancel()
                    if (exporters.isEmpty()) {
                        stopSelf()
                    }
                }
            }
            // Returns the default Service start mode.
            return super.onStartCommand(intent, flags, startId)
        }

        if (intent.extras == null) return START_NOT_STICKY

        // Missing extras fall back to an empty camera and storage id, time 0, type "VIDEO" and
        // format "mp4"; valueOf throws if a given string is not the exact name of an enum
        // constant.
        val cameraId = intent.getStringExtra(ARG_STREAM_ID) ?: ""
        val timeBegin = intent.getLongExtra(ARG_TIME_BEGIN, 0)
        val timeEnd = intent.getLongExtra(ARG_TIME_END, 0)

        val type = MediaExport.Type.valueOf(intent.getStringExtra(ARG_TYPE) ?: "VIDEO")
        val format = MediaExport.FileFormat.valueOf(intent.getStringExtra(ARG_FORMAT) ?: "mp4")
        val storageId = intent.getStringExtra(ARG_STORAGE_ID) ?: ""

        // The Long sum is folded into an Int by hashCode, then the camera id's hash is added with
        // Int wrap-around; for example, a sum of 5000 hashes to 5000 and an empty camera id adds
        // 0, giving id 5000. The current time keeps two requests for the same range apart.
        val messageId = (System.currentTimeMillis() + (timeBegin + timeEnd)).hashCode() + cameraId.hashCode()
        val listener = ExporterListener(messageId)

        // A new MediaExporter is built and started for each client the provider emits, replacing
        // the one stored under this id. This scope is tied to job, so onDestroy cancels it.
        ExporterFlow(clientProvider.getLast(), this, listener, cameraId).onEach { exporter ->
            exporters.put(messageId, exporter)?.cancel()
            exporter.start(type, format, timeBegin, timeEnd, storageId)
        }
            .catch { Timber.e(it) }
            .launchIn(CoroutineScope(Dispatchers.Main + job))

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Returns null because the service is only started with intents and offers no binding.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
