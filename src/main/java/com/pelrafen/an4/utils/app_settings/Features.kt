/*
 * Reads the bundled JSON settings once per instance and answers feature, login, URL and
 * default-screen queries from them. It also reads and writes per-server and per-camera settings
 * through the DAO. When a server has no stored settings, the first read builds them: it resolves
 * the server through the client provider, picks default screens by TV mode and server type, and
 * saves the result before returning it.
 */
package com.pelrafen.an4.utils.app_settings

import android.content.Context
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.ServerKind
import com.pelrafen.an4.R
import com.pelrafen.an4.db.CameraSettingEntity
import com.pelrafen.an4.db.ServerSettingEntity
import com.pelrafen.an4.db.ServerSettingsDao
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class Features @Inject constructor(
    val context: Context,
    val prefs: Prefs,
    val settingsDao: ServerSettingsDao,
    val clientProvider: ClientProvider,
) {

    /**
     * This is parsed during construction, so a missing or malformed raw resource fails
     * construction. The stream is closed by use before the bytes are decoded as UTF-8.
     */
    private val appSettings: AppSettings = run {
        val input = context.resources.openRawResource(R.raw.app_settings)
        val json = input.use { it.readBytes() }.toString(Charsets.UTF_8)
        val gson = Gson()
        val type = object : TypeToken<AppSettings>() {}.type
        gson.fromJson(json, type)
    }

    fun hasFeature(name: String): Boolean {
        return appSettings.features.contains(name)
    }

    fun urls(): Urls {
        return appSettings.urls
    }

    fun versionNames(): VersionNames {
        return appSettings.versionNames
    }

    fun canLoginToCloudWith(name: String): Boolean {
        return appSettings.auth.contains(name)
    }

    /**
     * Order matters. TV mode beats every server type, and a cloud server is matched before its
     * kind. A null tv or cloud set falls back to empty Screens, as does any other kind.
     */
    fun getDefaultScreens(server: Server, isTV: Boolean = false): Screens {
        return when {
            isTV -> appSettings.screens.tv ?: Screens()
            server.isCloud() -> appSettings.screens.cloud ?: Screens()
            server.kind == ServerKind.AxxonNext -> appSettings.screens.next
            server.kind == ServerKind.Intellect -> appSettings.screens.intl
            else -> Screens()
        }
    }

    /**
     * A missing row is built from the first value the server flow emits, then saved. Cancellation
     * is rethrown so coroutine cancellation still propagates. Any other failure returns a default
     * entity that is never saved.
     */
    suspend fun get(serverId: Long): ServerSettingEntity {
        return settingsDao.get(serverId)
            ?: try {
                val server = clientProvider.get(serverId).map { it.server }.first()
                initNewServerSettings(server)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ServerSettingEntity()
            }
    }

    fun put(entity: ServerSettingEntity) {
        settingsDao.put(entity)
    }

    /**
     * A camera with no stored row gets a default entity that is not saved; the caller must put it
     * to persist it.
     */
    fun get(serverId: Long, cameraId: String): CameraSettingEntity {
        return settingsDao.get(
            serverId = serverId,
            cameraId = cameraId,
        ) ?: CameraSettingEntity(
            serverId = serverId,
            cameraId = cameraId
        )
    }

    fun put(entity: CameraSettingEntity) {
        settingsDao.put(entity)
    }

    fun remove(serverId: Long) {
        settingsDao.delete(serverId)
    }

    /**
     * Saving here means a later get finds this row instead of rebuilding the defaults.
     */
    fun initNewServerSettings(server: Server): ServerSettingEntity {
        val screens = getDefaultScreens(server = server, isTV = prefs.tvMode)
        val entity = ServerSettingEntity(
            id = server.id,
            featuresVisible = screens.visible,
            featuresCut = screens.cut
        )
        settingsDao.put(entity)
        return entity
    }

}
