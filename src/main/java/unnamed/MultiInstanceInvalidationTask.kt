/*
 * Runnable that sets up or tears down Room multi-instance invalidation on the client: mode 0
 * registers, and any other mode removes the observer from client.b.
 */
package unnamed

import android.os.RemoteException
import android.util.Log
import androidx.room.MultiInstanceInvalidationClient

class MultiInstanceInvalidationTask(
    private val client: MultiInstanceInvalidationClient,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> try {
                // If client.f is null, or registerCallback throws a RemoteException that is only
                // logged, neither client.e nor the observer is set.
                client.f?.let {
                    val mClientId = it.registerCallback(client.g, client.a)
                    client.e = mClientId
                    client.b.addObserver(client.observer)
                }
            } catch (e: RemoteException) {
                Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
            }

            else -> client.b.removeObserver(client.observer)
        }
    }
}
