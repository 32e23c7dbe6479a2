/*
 * Returns true when keys is the MIGRATE_ALL_KEYS instance. Otherwise it returns true only if some
 * listed key is missing from the stored preferences, so an empty set gives false.
 */
package unnamed

import androidx.datastore.preferences.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences

class MigrationKeyCheck(val keys: Set<String>) {
    suspend operator fun invoke(preferences: Preferences): Boolean {
        val listKeys = preferences.asMap().keys.map {
            it.name
        }
        return if (keys === MIGRATE_ALL_KEYS) {
            true
        } else {
            keys.any {
                it !in listKeys
            }
        }
    }
}
