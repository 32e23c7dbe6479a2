/*
 * Dagger module that supplies app-wide singletons, all built from the one Context passed in at
 * construction. Providers that take a Context receive the instance from provideContext. Prefs is
 * built over the default shared preferences together with Analytics. LibVlcProvider and
 * PlaybackManager depend on Prefs, so Dagger creates Prefs before them.
 */
package com.pelrafen.an4.utils

import android.content.ContentResolver
import android.content.Context
import androidx.preference.PreferenceManager
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an3.utils.cache.VideoCache
import com.pelrafen.an4.utils.network.Connectivity
import com.pelrafen.an4.utils.players.PlaybackManager
import com.pelrafen.an4.utils.video.vlc.LibVlcProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ContextModule(private val context: Context) {

    @Singleton
    @Provides
    fun provideContext() = context

    @Singleton
    @Provides
    fun provideNSD(context: Context) = NSDmanager(context)

    @Singleton
    @Provides
    fun provideConnectivity(context: Context) = Connectivity(context)

    @Singleton
    @Provides
    fun provideGoogleServicesChecker(context: Context) = GoogleServicesChecker(context)

    @Singleton
    @Provides
    fun provideContentResolver(context: Context): ContentResolver = context.applicationContext.contentResolver


    @Singleton
    @Provides
    fun providePrefs(analytics: Analytics): Prefs {
        val prefs = Prefs(
            PreferenceManager.getDefaultSharedPreferences(context),
            analytics
        )
        // printAll is called on the preferences as loaded, before initDefaults runs on them.
        prefs.printAll()
        prefs.initDefaults()
        return prefs
    }

    @Singleton
    @Provides
    fun provideLibvlc(context: Context, prefs: Prefs): LibVlcProvider {
        return LibVlcProvider(context, prefs)
    }

    @Singleton
    @Provides
    fun provideAnalytics(): Analytics {
        return Analytics()
    }

    @Singleton
    @Provides
    fun providePlaybackManager(prefs: Prefs): PlaybackManager {
        // The two multicam limits are read from Prefs once, when this singleton is first created.
        return PlaybackManager(
            prefs.multicamLiveLimitCount,
            prefs.multicamLiveLimitBitrate
        )
    }

    @Singleton
    @Provides
    fun provideVideoCache(context: Context) = VideoCache(context)
}
