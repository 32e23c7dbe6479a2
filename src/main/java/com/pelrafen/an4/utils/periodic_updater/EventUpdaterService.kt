/*
 * Runs a foreground service that keeps fetching alarm events from the servers and posts them as
 * notifications. A Compose screen gets a Starter from rememberStarter; it asks for notification
 * permission where needed and then sends a start or stop Intent to this service. On a start
 * command, onStartCommand builds a flow from clientProvider.getLast(). Each item goes through
 * EventUpdaterStartCoroutine and then UpdaterCreator, which build a per-client update stream, and
 * updateAlarmEvent receives each result. The companion's instance and state are shared with other
 * code, and the job field holds the one running pipeline, which stop and onDestroy cancel.
 */
package com.pelrafen.an4.utils.periodic_updater

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.push.PushEvent
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.main.MainActivity
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.StringUtils
import com.pelrafen.an4.utils.network.ClientProvider
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.apache.commons.lang3.time.FastDateFormat

import timber.log.Timber

import unnamed.EventUpdaterStartCoroutine
import unnamed.updateAlarmEvent
import unnamed.ErrorHandlerCollector

import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

class EventUpdaterService : Service() {

    companion object {

        /**
         * Intent actions for onStartCommand; both the Compose Starter and the notification's Stop
         * button send them.
         */
        const val actionStartEventUpdater = "actionStartEventUpdater"
        const val actionStopEventUpdater = "actionStopEventUpdater"

        /**
         * Set at the end of onCreate and cleared in onDestroy, so it is non-null only while the
         * service exists.
         */
        var instance: EventUpdaterService? = null

        /**
         * Observable service status; stop() reads started, and onDestroy resets it to false.
         */
        val state = MutableLiveData<ServiceState>().apply { value = ServiceState() }

        @OptIn(ExperimentalPermissionsApi::class)
        @Composable
        fun rememberStarter(): Starter {
            val context = LocalContext.current
            // Empty below API 33, so allPermissionsGranted holds there and start() goes straight
            // to the service.
            val required = mutableListOf<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                required.add(Manifest.permission.POST_NOTIFICATIONS)
            }

            // On O+ the service must be started with startForegroundService, and it must call
            // startForeground soon after; onCreate and onStartCommand both do that.
            val startedService = { action: String ->
                val serviceIntent = Intent(context, EventUpdaterService::class.java)
                serviceIntent.action = action
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent)
                } else {
                    context.startService(serviceIntent)
                }
            }

            // Runs after the system permission dialog; the service starts only if every requested
            // permission was granted, and any denial leaves it stopped.
            val permissionState =
                rememberMultiplePermissionsState(required) { requestedPermissions ->
                    val notGrantedList = mutableListOf<String>()
                    requestedPermissions.forEach { (permission, success) ->
                        if (!success) {
                            notGrantedList.add(permission)
                        }
                    }

                    if (notGrantedList.isEmpty()) {
                        startedService(actionStartEventUpdater)
                    }
                }

            // remember keeps one Starter across recompositions, bound to the permissionState and
            // launcher from the first composition.
            return remember {
                object : Starter {
                    override fun start() {
                        if (permissionState.allPermissionsGranted) {
                            Timber.d("service start, has permissions")
                            startedService(actionStartEventUpdater)
                        } else {
                            Timber.d("service start, request permissions")
                            permissionState.permissions.filterNot { it.status.isGranted }
                                .forEach{Timber.d("\t" + it.permission)}

                            permissionState.launchMultiplePermissionRequest()
                        }
                    }

                    override fun stop() {
                        // Skips sending a stop Intent when the service is not marked started, so a
                        // stop never starts the foreground service.
                        if (state.value?.started != true) return
                        startedService(actionStopEventUpdater)
                    }
                }
            }
        }
    }

    data class ServiceState(val started: Boolean = false)


    /**
     * Handed to each HTTP updater in makeEventsUpdaterHttp; the WS updater does not receive it.
     */
    internal var listener: EventNotifier? = null

    private lateinit var notificationManager: NotificationManager

    internal val prefs: Prefs = App.component.prefs()

    private val clientProvider: ClientProvider = App.component.clientProvider()

    /**
     * A plain Job at first so cancel() is valid before any start, then replaced by each start
     * command.
     */
    private var job: Job = Job()

    private val notificationChannelId = "com.pelrafen.an3.NOTIFICATION_CHANNEL_ID"

    private val foregroundChannelId = "com.pelrafen.an3.FOREGROUND_CHANNEL_ID"

    private val foregroundNotificationId = "com.pelrafen.an3.FOREGROUND_NOTIFICATION_ID"

    private val groupId = "com.pelrafen.an3.GROUP_STR_ID"

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Alerts use a high-importance channel; the persistent foreground notice uses a
        // default-importance channel without lights or badge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                notificationChannelId,
                getString(R.string.event_bg_updates),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = getString(R.string.event_bg_updates_)
            }.also {
                notificationManager.createNotificationChannel(it)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                foregroundChannelId,
                getString(R.string.event_bg_updates_service),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = getString(R.string.event_bg_updates_)
                enableLights(false)
                setShowBadge(false)
            }.also {
                notificationManager.createNotificationChannel(it)
            }
        }
        // Calls startForeground at once so a startForegroundService launch meets its deadline even
        // before a command arrives.
        showForegroundNotification(R.string.start,"")
        instance = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // STOP_FOREGROUND_REMOVE exists only from API 24; the boolean form is used below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }

        job.cancel()
        state.value = state.value?.copy(started = false)
        // Also removes event alerts and the group summary posted by showNotification.
        notificationManager.cancelAll()
        instance = null
        Timber.i("service destroyed")
        App.component.analytics().uiAction("Local notifications", "destroy service")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            actionStartEventUpdater -> {
                Timber.i("START UPDATING")
                App.component.analytics().uiAction("Local notifications", "start service")
                // Cancelling first keeps a repeated start command from running two pipelines at
                // once.
                job.cancel()
                showForegroundNotification(R.string.start,"")

                // Runs in a new IO scope that is reachable only through job. Once an upstream
                // error reaches catch, the flow ends and updates stop until the next start
                // command.
                job = clientProvider.getLast()
                    .onEach(EventUpdaterStartCoroutine(this))
                    .flatMapConcat(UpdaterCreator(this))
                    .onEach { updateAlarmEvent(it, this) }
                    .catch(ErrorHandlerCollector(this))
                    .launchIn(CoroutineScope(Dispatchers.IO))
            }
            actionStopEventUpdater -> {
                Timber.i("STOP UPDATING")
                job.cancel()
                // stopSelf leads to onDestroy, which removes the foreground notice and resets
                // state.
                prefs.eventsUpdatesServiceStarted = false
                stopSelf()
            }
        }

        // The return value is the base Service default for restart behaviour.
        return super.onStartCommand(intent, flags, startId)
    }

    internal fun showForegroundNotification(
        @StringRes titleResId: Int,
        text: String
    ) {
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        val pendingIntentFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                // FLAG_IMMUTABLE exists from API 23 and is required for PendingIntents on API 31+.
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT

        val pendingIntent =
            PendingIntent.getActivity(this, 0, mainIntent, pendingIntentFlags)

        // Before O, notifications have no channel, so the builder is made without one.
        val builder = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                NotificationCompat.Builder(this, foregroundChannelId)
            }
            else -> {
                NotificationCompat.Builder(this)
            }
        }

        // "Stop" action that sends the stop command back to this service
        val stopIntentFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE
            else 0


        // Same request code and same Intent on every call, so the Stop button reuses one
        // PendingIntent.
        val stopIntent = Intent(this, EventUpdaterService::class.java).apply { action = (actionStopEventUpdater) }
        val stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, stopIntentFlags)

        val action = NotificationCompat.Action.Builder(R.drawable.splash, getString(R.string.stop), stopPendingIntent).build()

        val notification = builder.apply {
            setSmallIcon(R.drawable.splash)
            setContentTitle(getString(titleResId))
            setContentText(text)
            setSubText(getString(R.string.event_bg_updates_service))
            setContentIntent(pendingIntent)
            addAction(action)

            setColorized(true)
            setColor(resources.getColor(R.color.colorPrimary))

            setAutoCancel(false)
            setSortKey("9")
            setSilent(true)
        }
            .build()


        // Derived from a constant string, so every call uses the same id and updates the existing
        // foreground notice rather than adding another.
        val id = foregroundNotificationId.hashCode() % 16

        // On Q+ the service type is given as data sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Timber.d("Start foreground")
            startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            Timber.d("Start foreground")
            startForeground(id, notification)
        }
    }

    /**
     * The period comes from a resource array indexed by a preference: an entry of 30 gives
     * periodMs 30000. Filters are comma lists with empty parts dropped, so "a,,b" gives [a, b] and
     * an empty preference gives an empty list.
     */
    internal fun makeEventsUpdaterHttp(client: Client) = EventsUpdaterHttp(client).let { updater ->
        val intervals = resources.getIntArray(R.array.config_autoupdate_interval_sec)
        updater.periodMs = intervals[prefs.eventsUpdatesPeriodIndex] * 1000L
        updater.listener = listener
        updater.filterBySources = prefs.eventsUpdatesFilterSources.split(",").filter { it.isNotEmpty() }
        updater.filterByTypes = prefs.eventsUpdatesFilterTypes.split(",").filter { it.isNotEmpty() }
        updater.updates()
    }

    /**
     * Same filter parsing as the HTTP variant, but no period and no listener are set.
     */
    internal fun makeEventsUpdaterWS(client: Client) = EventsUpdaterWS(client).let { updater ->
        updater.filterBySources = prefs.eventsUpdatesFilterSources.split(",").filter { it.isNotEmpty() }
        updater.filterByTypes = prefs.eventsUpdatesFilterTypes.split(",").filter { it.isNotEmpty() }
        Timber.d("Start event updates by ws: filterBySources=${updater.filterBySources}, filterByTypes=${updater.filterByTypes}")
        updater.updates()
    }

    /**
     * Posts the group summary and then one alert for the event, both on the high-importance
     * channel.
     */
    internal fun showNotification(server: Server, event: AlarmEvent) {
        val name = server.name

        // Group summary notification per server
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val summary = NotificationCompat.Builder(this, notificationChannelId)
                .setSmallIcon(R.drawable.splash)
                .setColor(resources.getColor(R.color.colorAccent))
                .setSubText(name)
                .setGroup(groupId)
                .setAutoCancel(true)
                .setGroupSummary(true)
            // The fixed id means each new event replaces the one summary instead of stacking more.
            notificationManager.notify(groupId.hashCode(), summary.build())
        }

        val pushEvent = PushEvent()
        pushEvent.cameraName = event.entityName
        pushEvent.eventSource = event.sourceId
        // The event time is formatted in UTC using the pattern PushEvent.Names.timeFormat.
        pushEvent.time = FastDateFormat.getInstance(PushEvent.Names.timeFormat, TimeZone.getTimeZone("UTC"))
            .format(event.dateUtc)
        pushEvent.eventType = event.type
        pushEvent.serverName = server.name
        pushEvent.cameraId = event.entityId
        pushEvent.serverStrId = server.id.toString()

        val intent = Intent(this, MainActivity::class.java)
        // The extras are read back from pushEvent properties after its fields were filled in
        // above.
        intent.putExtra("timestamp", pushEvent.time_2)
        intent.putExtra("serverId", pushEvent.serverLongId)
        intent.putExtra("cameraId", pushEvent.cameraId)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntentFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT

        val pendingIntent =
            PendingIntent.getActivity(this, pushEvent.hashCode(), intent, pendingIntentFlags)

        var builder = NotificationCompat.Builder(this, notificationChannelId)
            .setContentTitle(StringUtils.translateAlarmEventType(server.kind, event.type, resources))
            .setSubText(event.entityName + " \u00b7 " + DateFormat.getDateTimeInstance().format(Date(event.dateUtc)))
            .setSmallIcon(R.drawable.splash)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSortKey(event.dateUtc.toString())
            .setGroup(groupId)

        // Picks the first comma-separated part of the description that contains the fixed marker
        // text. The body is set only when such a part exists, and any exception is swallowed so
        // the alert is still posted.
        try {
            val isotope = event.description
                ?.split(",")
                ?.firstOrNull { it.contains("\u0418\u0437\u043e\u0442\u043e\u043f") }
                ?.trim()
            if (!isotope.isNullOrBlank()) {
                builder.setContentText(event.entityName + ". " + isotope)
            }
        } catch (e: Exception) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = builder.setChannelId(notificationChannelId)
        }

        // Events with equal hashes share an id, so a later one replaces the earlier alert.
        notificationManager.notify(event.hashCode(), builder.build())
    }

    /**
     * Returned by rememberStarter so UI code can start or stop the updater without handling
     * Intents.
     */
    interface Starter {
        fun start()
        fun stop()
    }
}
