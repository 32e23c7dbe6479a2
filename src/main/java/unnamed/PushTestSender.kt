/*
 * Sends a push test built from the client's server, the stored push token and a fixed string.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.push.PushTest
import com.pelrafen.an4.ui.pushes.NotificationsModel

suspend fun NotificationsModel.pushTestSender(client: Client) {
    val test = PushTest(
        client.server,
        prefs.pushToken,
        "com.example.an3"
    )
    client.pushes().test(test)
}
