/*
 * Stores a session id in a Preferences DataStore. write gets the store from SessionDatastoreImpl.f
 * and sets SESSION_ID_KEY inside a single edit.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.firebase.sessions.SessionDatastoreImpl

private class SessionIdWriter(
    private val datastore: SessionDatastoreImpl,
    private val sessionId: String
) {
    suspend fun write() {
        val preferencesStore: DataStore<Preferences> =
            SessionDatastoreImpl.f.getValue(this.datastore.a, tj8.a[0])
        // edit applies the change atomically and suspends until it is persisted.
        preferencesStore.edit { preferences ->
            preferences[SESSION_ID_KEY] = sessionId
        }
    }
}
