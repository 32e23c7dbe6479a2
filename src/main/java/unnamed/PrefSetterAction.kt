/*
 * Dispatches one untyped value to a setter chosen by index 0 to 14; any other index, negative ones
 * included, writes showFps, and some cases also call app services.
 */
package unnamed

import com.pelrafen.an4.App
import com.pelrafen.an4.utils.Prefs

// Writes the given value to the preference picked by index
class PrefSetterAction(val prefs: Prefs, val index: Int) : (Any) -> Unit{
    override fun invoke(it: Any) {
        // A value whose runtime type doesn't match the chosen setter, such as a String with index
        // 0, throws ClassCastException.
        when(index){
            0 -> prefs.multicamTileSizeDp = it as Float
            1 -> prefs.cloudUrl = it as String
            2 -> prefs.isAutoRedirectHttpToHttps = it as Boolean
            3 -> {
                // This cast smart-casts it to Boolean for the pref write below, and analytics is
                // switched before the pref is stored.
                App.component.analytics().setEnabled(it as Boolean)
                prefs.isAnalyticsEnabled = it
            }
            4 -> prefs.showCrashScreen = it as Boolean
            5 -> prefs.mapSourceIndex = it as Int
            6 -> prefs.showVideoOnMap = it as Boolean
            7 -> prefs.showImageInNotification = it as Boolean
            8 -> prefs.isFingerprintEnabled = it as Boolean
            9 -> prefs.autoLoadEventVideo = it as Boolean
            10 -> {
                // Cases 10 to 14 store a VLC pref first and then call release on the provider from
                // App.component.
                prefs.vlcCachingDuration = it as String
                App.component.libVlcProvider().release()
            }
            11 -> {
                prefs.vlcSkipFrames = it as Boolean
                App.component.libVlcProvider().release()
            }
            12 -> {
                prefs.vlcDropLateFrames = it as Boolean
                App.component.libVlcProvider().release()
            }
            13 -> {
                prefs.vlcCorruptedFrames = it as Boolean
                App.component.libVlcProvider().release()
            }
            14 -> {
                prefs.vlcFastDecode = it as Boolean
                App.component.libVlcProvider().release()
            }
            else -> prefs.showFps = it as Boolean
        }
    }
}
