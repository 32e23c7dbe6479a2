package unnamed

import com.pelrafen.an4.ui.main.MainModel

// The retry of a failed connection (MainModel.retryAction), written from DirectConnectionErrorHandler's call:
// kind 0 connects the direct connection again. The client builder replays a failed connection to every later
// collector, so the failed client is dropped first.
class ConnectionRetryAction(private val model: MainModel, private val connectionId: Long, private val kind: Int) : () -> Unit {
    override fun invoke() {
        model.clientProvider.drop(connectionId)
        model.changeDirectAccount(connectionId)
    }
}
