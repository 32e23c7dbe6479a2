package unnamed

import androidx.datastore.preferences.core.Preferences

import com.google.firebase.sessions.settings.SettingsCache

import kotlinx.coroutines.flow.first

/** Loads the first datastore snapshot into the session configs of a SettingsCache. */
internal class SettingsCacheLoader(private val cache: SettingsCache) {
  suspend fun load() {
    // first() suspends until the datastore emits once; later changes are not applied here.
    cache.updateSessionConfigs(cache.dataStore.data.first().toPreferences())
  }
}
