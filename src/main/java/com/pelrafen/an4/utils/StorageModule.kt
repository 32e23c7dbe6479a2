/*
 * Dagger bindings for the storage singletons: the Room database, disk and memory caches, image
 * loader, feature settings, theme holder, rate-app manager and badge counter. The database feeds
 * ConfigImporter with its servers DAO and Features with its server settings DAO. ImageLoader and
 * Features also share the singleton ClientProvider.
 */
package com.pelrafen.an4.utils

import android.content.Context
import androidx.room.Room
import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.model.cloud.dashboards.Period
import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an3.utils.cache.BitmapCache
import com.pelrafen.an3.utils.cache.DiskCache
import com.pelrafen.an3.utils.cache.MemoryDiskCache
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.ui.main.ThemeHolder
import com.pelrafen.an4.utils.app_settings.Features
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.network.ImageLoader
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import timber.log.Timber

@Module
object StorageModule {

    @Singleton
    @Provides
    fun provideDb(context: Context): RoomDB {
        Timber.i("Connect database")
        return Room.databaseBuilder(context, RoomDB::class.java, "database.sqlite").build()
    }

    @Singleton
    @Provides
    fun provideConfigImporter(
        db: RoomDB,
    ): ConfigImporter {
        // ConfigImporter receives only the servers DAO, not the whole database.
        return ConfigImporter(db.servers())
    }

    @Singleton
    @Provides
    fun provideBitmapCache(context: Context) =
        //TODO inline constant
        BitmapCache(context, "bitmapCache", 10 * 1024 * 1024)

    @Singleton
    @Provides
    fun provideCachePeriods(context: Context): Cache<List<Period>> =
        //TODO inline constant
        DiskCache(context, "period_values", 1 * 1024 * 1024)

    @Singleton
    @Provides
    fun provideCacheTranslations(context: Context): Cache<List<Translation>> =
        //TODO inline constant
        DiskCache(context, "translation_values", 1 * 1024 * 1024)

    @Singleton
    @Provides
    fun provideCacheDict(context: Context): Cache<Map<String, String>> =
        MemoryDiskCache(
            //TODO inline constant
            DiskCache(context, "field_values", 1 * 1024 * 1024)
        )

    @Singleton
    @Provides
    fun provideImageLoader(
        clientProvider: ClientProvider,
        bitmapCache: BitmapCache,
        features: Features,
    ) = ImageLoader(clientProvider, bitmapCache, features)

    @Singleton
    @Provides
    fun provideDefaultSettingsProvider(
        context: Context,
        prefs: Prefs,
        db: RoomDB,
        clientProvider: ClientProvider,
    ) = Features(context, prefs, db.serverSettings(), clientProvider)

    @Singleton
    @Provides
    fun provideThemeHolder(prefs: Prefs) = ThemeHolder(prefs.themeIndex)

    @Singleton
    @Provides
    fun provideRateAppManager(prefs: Prefs, analytics: Analytics) =
        RateAppManager(prefs, analytics)

    @Singleton
    @Provides
    fun provideBadgesCounter() = BadgesCounter()
}
