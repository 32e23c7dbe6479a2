/*
 * A preferences edit block that stores the value under the key, or removes the key when the value
 * is null, and then updates the settings cache.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.sessions.settings.SettingsCache

public class UpdateSessionConfigLambda(val cache: SettingsCache, val key: Preferences.Key<Any?>, val value: Any?) : suspend (MutablePreferences) -> Unit {
  public override suspend operator fun invoke(mutablePreferences: MutablePreferences) {
    val key = this.key
    val value = this.value
    if (!(value != null)) {
      mutablePreferences.remove(key)
    }
    else {
      mutablePreferences.set(key, value)
    }
    // This runs after the write, so the cache receives the already edited preferences.
    cache.updateSessionConfigs(mutablePreferences)
  }
}
