/*
 * Receives Firebase push messages, turns them into PushEvent objects and shows grouped Android
 * notifications for them. onMessageReceived hands each message to a rendezvous channel. The
 * pipeline started in onCreate reads from it, batches events over a period chosen from
 * preferences, drops repeats per camera and calls handlePushEvent for each event left.
 * handlePushEvent republishes every event to the shared eventsFlow, posts a notification that
 * opens MainActivity, and may later repost it with a camera snapshot. onCreate must run first,
 * since it sets notificationManager and creates the channel that notifications on Android O and
 * later are posted to.
 */
package com.pelrafen.an4.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.pelrafen.an3.model.push.PushEvent
import com.pelrafen.an3.utils.Connectivity
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.main.MainActivity
import com.pelrafen.an4.utils.app_settings.Features
import com.pelrafen.an4.utils.network.ClientProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ArchiveFrameFetcher
import unnamed.PushSubscriptionLambda

class FcmService : FirebaseMessagingService() {

    companion object {
        val CHANNEL_STR_ID = "com.pelrafen.an3.NOTIFICATION_CHANNEL"
        val GROUP_STR_ID = "com.pelrafen.an3.NOTIFICATION_GROUP"
        private val SUMMARY_NOTIFICATION_ID = 1

        /**
         * There is no replay: with no subscribers tryEmit succeeds and the event is simply
         * dropped, and with a slow subscriber one extra event is buffered before tryEmit starts
         * returning false.
         */
        internal val eventsSink = MutableSharedFlow<PushEvent>(extraBufferCapacity = 1)

        val eventsFlow = eventsSink.asSharedFlow()
    }

    private lateinit var notificationManager: NotificationManager
    private var notificationChannel: NotificationChannel? = null
    private val client: ClientProvider = App.component.clientProvider()
    private val prefs = App.component.prefs()
    internal val features: Features = App.component.features()
    /**
     * Rendezvous channel with no buffer, so send suspends until the pipeline in onCreate takes the
     * message.
     */
    private val channel = Channel<RemoteMessage>()
    private val receivedFlow = channel.receiveAsFlow()
    private var receiveJob: Job? = null

    @OptIn(FlowPreview::class)
    internal fun handlePushEvent(event: PushEvent) {
        // Emitted before the checks below, so subscribers also see test and invalid events.
        eventsSink.tryEmit(event)
        if (!event.isTest() && event.validate()) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("timestamp", event.time_2)
            intent.putExtra("serverId", event.serverLongId)
            intent.putExtra("cameraId", event.cameraId)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_IMMUTABLE exists only from API 23, hence the version check.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // The request code follows the event id, so FLAG_UPDATE_CURRENT does not overwrite the
            // extras of another event's pending intent, which would otherwise be shared because
            // extras are not compared.
            val pendingIntent = PendingIntent.getActivity(this, event._id.hashCode(), intent, flags)

            val builder = NotificationCompat.Builder(this, CHANNEL_STR_ID)
            builder.setSmallIcon(R.drawable.splash)
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(event.body))
            builder.setGroup(GROUP_STR_ID)
            builder.setContentIntent(pendingIntent)
            builder.setAutoCancel(true)
            builder.setColor(resources.getColor(R.color.colorPrimary))
            if (event.isTest()) {
                builder.setContentTitle(getString(R.string.test_push_received))
                builder.setContentText(getString(R.string.subscribed_message))
            } else {
                builder.setContentTitle(event.title)
                builder.setContentText(event.body)
            }
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            // Posted first without an image, so the alert is not held back by the snapshot
            // download.
            showPushNotification(event.getId(), builder)

            if (prefs.showImageInNotification && event.cameraId.isNotEmpty()) {
                // A larger snapshot is requested when on Wi-Fi
                val size = if (Connectivity.isConnectedWifi(this)) 1000 else 100
                // Launched in its own scope, so onDestroy does not cancel it; the catch here gets
                // the timeout, while fetch and decode errors are already swallowed inside
                // loadSnapshot.
                loadSnapshot(event, size)
                    .timeout(10.seconds)
                    .catch { Timber.w(it) }
                    .onEach { bitmap ->
                        builder.setLargeIcon(bitmap)
                        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                        // Same id as the first post, so the manager replaces the text notification
                        // with the picture version instead of adding a second one.
                        showPushNotification(event.getId(), builder)
                    }
                    .launchIn(CoroutineScope(Dispatchers.IO))
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun loadSnapshot(event: PushEvent, size: Int): Flow<Bitmap> {
        val serverId = event.serverLongId
        val cameraId = event.cameraId1
        val time = event.time_2
        Timber.i("load push snapshot for: camera=$cameraId, time=$time")
        // Each client emitted for the server is queried in turn with the camera, size and event
        // time, and each frame's bytes are decoded into a Bitmap.
        return client.get(serverId)
            .flatMapConcat { ArchiveFrameFetcher(it, cameraId, size, time) }
            .map { frame -> BitmapFactory.decodeByteArray(frame.imageBytes, 0, frame.imageBytes.size) }
            .onEach { Timber.d("Loaded push snapshot") }
            .catch { e -> Timber.w(e, "Failed to load push snapshot: camera=$cameraId, server=$serverId") }
    }

    /**
     * Needs onCreate to have set notificationManager. On O and later it also reposts the group
     * summary under the fixed SUMMARY_NOTIFICATION_ID, so repeated calls replace one summary
     * instead of stacking them.
     */
    internal fun showPushNotification(id: Long, builder: NotificationCompat.Builder) {
        Timber.d("show push notification: $id")

        var notificationBuilder = builder

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var summaryBuilder = Notification.Builder(this, CHANNEL_STR_ID)
                .setSmallIcon(R.drawable.splash)
                .setColor(resources.getColor(R.color.colorPrimary))
                .setAutoCancel(true)
                .setGroup(GROUP_STR_ID)
                .setGroupSummary(true)

            // The channel id only has effect on O and later, where the channel created in onCreate
            // must already exist.
            notificationBuilder = notificationBuilder.setChannelId(CHANNEL_STR_ID)

            notificationManager.notify(SUMMARY_NOTIFICATION_ID, summaryBuilder.build())
        }

        // toInt keeps the low 32 bits of the id; for example 4294967298 becomes 2.
        notificationManager.notify(id.toInt(), notificationBuilder.build())
    }

    override fun onCreate() {
        Timber.d("onCreate")
        notificationManager =
            applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from O; registering the same channel id again updates
        // it rather than duplicating it, so each service creation can repeat this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.push_notifications)
            val description = getString(R.string.app_name)

            val notificationChannel =
                NotificationChannel(CHANNEL_STR_ID, name, NotificationManager.IMPORTANCE_HIGH)
            this.notificationChannel = notificationChannel
            notificationChannel.description = description
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val notificationPeriods = resources.getIntArray(R.array.update_interval_values)
        // A stored index outside the array falls back to 1, and the value is used as milliseconds.
        val firstInterval = notificationPeriods.toList().getOrNull(prefs.notificationsPeriodIndex) ?: 1
        Timber.i("Observe push events, period=${firstInterval}")
        // Messages are batched over that interval, and each batch keeps only the first event per
        // cameraId1. For example, events for A, A, B become A, B. The retry covers only the steps
        // above it.
        receiveJob = receivedFlow
            .onEach { Timber.d("Received push message: [${it.data.size}]${it.messageId}") }
            .map { PushEvent(it.messageId, it.data) }
            .onEach { Timber.d("Received push event: ${it.getId()}") }
            .onEach(PushSubscriptionLambda(this))
            .timedChunk(firstInterval.milliseconds)
            .map { it.distinctBy { it.cameraId1 } }
            .retry { e ->
                Timber.e(e)
                true
            }
            .onEach {
                Timber.d("Process push events: ${it.map { it.getId() }}")
                it.forEach { event -> handlePushEvent(event) }
            }
            .launchIn(CoroutineScope(Dispatchers.IO))
    }

    override fun onDeletedMessages() {
        Timber.d("onDeletedMessages")
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // Stops only the batching pipeline; snapshot loads launched in their own scopes keep
        // running.
        receiveJob?.cancel()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    override fun onMessageReceived(message: RemoteMessage) {
        // Sending from a new IO coroutine keeps this callback from blocking while send waits for
        // the pipeline to take the message.
        CoroutineScope(Dispatchers.IO).launch {
            channel.send(message)
        }
    }
    override fun onNewToken(newDeviceToken: String) {
        Timber.i("FCM token updated")
        // Only stored in preferences here; nothing in this class sends it anywhere else.
        prefs.pushToken = newDeviceToken
    }
}
