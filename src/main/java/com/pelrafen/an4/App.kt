/*
 * The Application entry point. On create it initializes Firebase and builds the Dagger
 * AppComponent, which every later step reads through the companion. It then sets up file logging
 * and server aliases, configures the crash screen, and requests the messaging token. Next it logs
 * buildInfo and sends the same map to Crashlytics, starts analytics, records TV mode, refreshes
 * any placed camera widgets, and reports the start to the rate-app manager. The companion also
 * holds the shared navigation backstack.
 */
package com.pelrafen.an4

import android.app.Application
import android.app.UiModeManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.utils.NetworkUtils
import com.pelrafen.an4.ui.main.MainActivity
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.utils.AppComponent
import com.pelrafen.an4.utils.ContextModule
import com.pelrafen.an4.utils.DaggerAppComponent
import com.pelrafen.an4.utils.LogCollection
import com.pelrafen.an4.utils.NetworkModule
import com.pelrafen.an4.utils.StorageModule
import com.pelrafen.an4.widget.WidgetCamera
import com.fendetor.appyx.components.backstack.BackStack
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.gu.toolargetool.TooLargeTool
import java.util.Date
import java.util.Locale
import timber.log.Timber
import unnamed.CrashKeysSetter
import unnamed.PrefsTokenListener

class App : Application() {
    companion object {

        /**
         * A global navigation backstack shared through the companion object. It stays null until
         * it is assigned.
         */
        var backstack: BackStack<NavTarget>? = null

        /**
         * This method calls component.googleServicesChecker(), so calling it before onCreate
         * assigns component throws UninitializedPropertyAccessException. "Device time" is read on
         * each call, so every map reflects the moment it was built.
         */
        fun buildInfo(): Map<String, Any> {
            return mapOf(
                "APPLICATION_ID" to "com.pelrafen.an3",
                "BUILD_TYPE" to "release",
                "FLAVOR" to "axxon",
                "VERSION_CODE" to 241010012,
                "VERSION_NAME" to "4.6.0(12)",
                "BUILD_TIME" to "2024-10-10T08:01Z",
                "VCS_BRANCH" to "master",
                "VCS_IDN" to "612",
                "VCS_IDS" to "7b58fe1",
                "Device manufacturer" to Build.MANUFACTURER,
                "Device drand" to Build.BRAND,
                "Device model" to Build.MODEL,
                "Device board" to Build.BOARD,
                "Device fingerprint" to Build.FINGERPRINT,
                "Device abis" to Build.SUPPORTED_ABIS.joinToString(", "),
                "Device time" to Date().toString(),
                "Locale" to Locale.getDefault().language,
                "Has google services" to component.googleServicesChecker().isAvailable(),
                "SDK version" to Build.VERSION.SDK_INT,
            )
        }

        lateinit var component: AppComponent
    }

    override fun onCreate() {
        super.onCreate()

        Firebase.apply { FirebaseApp.initializeApp(this@App) }

        // The component must be assigned before anything below uses it, including buildInfo and
        // the static component accessors.
        component = DaggerAppComponent.builder()
            .contextModule(ContextModule(applicationContext))
            .storageModule(StorageModule)
            .networkModule(NetworkModule)
            .build()

        val prefs = component.prefs()

        if (prefs.logsCollectionMode) {
            // This runs before the startup banner below is logged.
            LogCollection.setupLoggingToFile(this)
        }

        Server.setServerNameAliases(component.features().versionNames().axxonnext, component.features().versionNames().intellect)

        // Sets up the crash handler, which stays silent in the background, logs the error on
        // restart and opens MainActivity as its error screen. Error details appear only when
        // prefs.showCrashScreen is set.
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .enabled(true)
            .showErrorDetails(prefs.showCrashScreen)
            .errorDrawable(R.mipmap.e3)
            .errorActivity(MainActivity::class.java)
            .logErrorOnRestart(true)
            .apply()

        // The token request is asynchronous, so PrefsTokenListener runs after the request
        // completes, likely after onCreate has returned.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(PrefsTokenListener(prefs, 0))


        val map = buildInfo()

        Timber.w("\n-----------------------------------------------------")
        Timber.w("APPLICATION START")

        for (entry in map) {
            Timber.w("${entry.key}: ${entry.value}")
        }

        Timber.w("-----------------------------------------------------\n")

        // The same map that was just logged becomes the Crashlytics custom keys.
        Firebase.crashlytics.setCustomKeys(CrashKeysSetter(map, 0))

        component.analytics().apply {
            // setEnabled runs before applicationStart, so the user's analytics preference is
            // already applied when the start is reported.
            setEnabled(prefs.isAnalyticsEnabled)
            applicationStart()
            setConnectedOverWiFi(NetworkUtils.isOnlineOverWifi(this@App))
        }

        TooLargeTool.startLogging(this, 5)

        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        // tvMode is recomputed on every process start from the current UI mode.
        prefs.tvMode = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

        //update widgets
        val appWidgetManager = AppWidgetManager.getInstance(this)

        val intent = Intent(this, WidgetCamera::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

        // This finds the IDs of every WidgetCamera instance placed on the home screen. When there
        // are none, no update broadcast is sent.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(this, WidgetCamera::class.java))

        if (appWidgetIds.isNotEmpty()) {
            Timber.i("Update camera widgets: ${appWidgetIds.size} instances")
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            sendBroadcast(intent)
        }

        component.rateAppManager()
            .appStart()
    }

    override fun onTerminate() {
        super.onTerminate()
        Timber.w("onTerminate")
        // Android calls onTerminate only in emulated process environments, not on production
        // devices, so this release of libVlcProvider does not run on a real phone.
        component.libVlcProvider().release()
    }
}
