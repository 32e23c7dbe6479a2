/*
 * Keeps the app's user settings in the SharedPreferences supplied to Prefs, with one delegated
 * property per setting and its default given to the delegate. initDefaults and printAll both walk
 * every member property by reflection and use the property name as the preference key.
 * initDefaults writes a value only for keys not yet stored, so running it again keeps existing
 * entries. printAll only reads and logs.
 */
package com.pelrafen.an4.utils

import android.content.SharedPreferences

import com.pelrafen.an3.model.Sorting
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an3.utils.BooleanPreference
import com.pelrafen.an3.utils.FloatPreference
import com.pelrafen.an3.utils.IntPreference
import com.pelrafen.an3.utils.LongPreference
import com.pelrafen.an3.utils.PreferenceHolder
import com.pelrafen.an3.utils.StringPreference
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.players.Player

import kotlin.reflect.full.memberProperties

import timber.log.Timber

/**
 * The two constructor properties satisfy PreferenceHolder. They are also member properties, so the
 * reflective loops below visit them too.
 */
class Prefs(
    override val preferences: SharedPreferences,
    override val analytics: Analytics,
) : PreferenceHolder {

    var alarmEventsAppearance by IntPreference(-1)

    var themeIndex by IntPreference(0)

    var autoscrollIntervalIndex by IntPreference(0)

    var liveVideoInMulticam by BooleanPreference(false)

    var showCamerasId by BooleanPreference(true)

    var widgetUpdateIntervalIndex by IntPreference(2)

    var isFingerprintEnabled by BooleanPreference(false)

    var languageCode by StringPreference("")

    /**
     * The tile sizes default to Size values and are held as Float dp numbers.
     */
    var multicamTileSizeDp by FloatPreference(Size.H2.value)

    var eventsTileSizeDp by FloatPreference(Size.H.value)

    var barcodeTags by StringPreference("")

    var showDisactivatedCameras by BooleanPreference(false)

    var eventSortingDirection by IntPreference(-1)

    var ptzCursorSpeed by FloatPreference(0.5f)

    var autoLoadEventVideo by BooleanPreference(false)

    var tvMode by BooleanPreference(false)

    var keyframes by BooleanPreference(false)

    var columns by IntPreference(4)

    var cropEventImages by BooleanPreference(false)

    var serverId by LongPreference(-1)

    var cloudAccountId by LongPreference(-1)

    var isAutoRedirectHttpToHttps by BooleanPreference(true)

    var useTokenAuthForDirectConnection by BooleanPreference(false)

    var notificationsPeriodIndex by IntPreference(0)

    var showImageInNotification by BooleanPreference(false)

    var pushToken by StringPreference("")

    var cloudUrl by StringPreference("https://cloud.example")

    var cloudUsername by StringPreference("")

    var otpRequestIndex by IntPreference(0)

    var imageResolution by IntPreference(720)

    var mapSourceIndex by IntPreference(0)

    var showVideoOnMap by BooleanPreference(true)

    /**
     * The default is stored as an enum ordinal. Reordering the Sorting.Cameras entries would
     * change what an already stored number refers to.
     */
    var camerasSortingMethodIndex by IntPreference(Sorting.Cameras.Id.ordinal)

    var fpsLimit by IntPreference(30)

    var isSpeakerEnabled by BooleanPreference(true)

    var batchDownloadSnapshots by BooleanPreference(false)

    var multicamLiveLimitCount by IntPreference(10)

    /**
     * The arithmetic runs as Int and then Double: 10 * 1024 * 1024 = 10485760, times 1.5 gives
     * 15728640.0, and toInt turns that into 15728640.
     */
    var multicamLiveLimitBitrate by IntPreference((10 * 1024 * 1024 * 1.5).toInt())

    var multicamLiveLimitShowInfo by BooleanPreference(true)

    /**
     * The player method is kept as the enum constant's name, not its ordinal.
     */
    var playMethodName by StringPreference(Player.Method.default.name)

    /**
     * This is a duration, but it is stored as a String, so its readers must parse it.
     */
    var vlcCachingDuration by StringPreference("1000")

    var vlcDropLateFrames by BooleanPreference(false)

    var vlcSkipFrames by BooleanPreference(false)

    var vlcDirectRender by BooleanPreference(false)

    var vlcHardwareDecoding by StringPreference("any")

    var vlcCorruptedFrames by BooleanPreference(false)

    var vlcFastDecode by BooleanPreference(false)

    var vlcHurryup by BooleanPreference(false)

    var vlcLogging by BooleanPreference(true)

    var appColdLaunch by IntPreference(0)

    var appFirstLaunchTimeMs by LongPreference(0)

    var appReviewRequested by BooleanPreference(false)

    var showFps by BooleanPreference(false)

    var isAnalyticsEnabled by BooleanPreference(true)

    var useHttpLoggingInteceptor by BooleanPreference(false)

    var logsCollectionMode by BooleanPreference(false)

    var showCrashScreen by BooleanPreference(false)

    var usePermissions by BooleanPreference(false)

    var eventsUpdatesPeriodIndex by IntPreference(2)

    var eventsUpdatesServiceStarted by BooleanPreference(false)

    var eventsUpdatesStartOnBoot by BooleanPreference(false)

    var eventsUpdatesFilterSources by StringPreference("")

    var eventsUpdatesFilterTypes by StringPreference("")

    var eventsUpdatesMethod by StringPreference("HTTP")

    var simThreshold by IntPreference(50)

    var imageRotationAngleIndex by IntPreference(0)

    // Stores the current value of every property whose key is not yet in the preferences
    fun initDefaults() {
        // Iteration covers every member property of Prefs, including preferences and analytics.
        Prefs::class.memberProperties.forEach {
            val key = it.name
            // The value is read through the property's getter, so a missing key yields whatever
            // its delegate returns.
            val value = it.get(this)

            // Keys already present are skipped, which keeps values the user has already set.
            if (!preferences.contains(key)) {
                preferences.edit().apply {
                    // The when has no else branch. Values of any other type, such as the
                    // SharedPreferences and Analytics fields, put nothing, but an empty edit is
                    // still committed.
                    when (value) {
                        is Int -> putInt(key, value)
                        is Long -> putLong(key, value)
                        is Float -> putFloat(key, value)
                        is String -> putString(key, value)
                        is Boolean -> putBoolean(key, value)
                    }
                }.commit()
            }
        }
    }

    /**
     * Writes the name and toString value of every member property to Timber at verbose level,
     * under one info-level header.
     */
    fun printAll() {
        Timber.i("Print all preferences")
        Prefs::class.memberProperties.forEach {
            val key = it.name
            val value = it.get(this)
            Timber.v("\t$key: $value")
        }
    }
}
