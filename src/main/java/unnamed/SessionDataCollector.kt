/*
 * Suspends while collecting the datastore's session data flow, handing each emitted value to a
 * FlowValueCollector built with the datastore and 11.
 */
package unnamed

import com.google.firebase.sessions.SessionDatastoreImpl
import kotlinx.coroutines.CoroutineScope

class SessionDataCollector(
	private val datastore: SessionDatastoreImpl
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		datastore.firebaseSessionDataFlow.collect(FlowValueCollector(datastore, 11))
	}
}
