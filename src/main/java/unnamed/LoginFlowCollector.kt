/*
 * Logs in with the given data through the model's cloud client and emits the single result to the
 * collector.
 */
package unnamed

import com.pelrafen.an3.model.cloud.LoginDataGp
import com.pelrafen.an4.ui.login.LoginModel

import kotlinx.coroutines.flow.FlowCollector

suspend fun LoginFlowCollector(
    model: LoginModel,
    loginData: LoginDataGp,
    flowCollector: FlowCollector<Any?>
) {
    val authResult = model.cloudClient.user().loginGp(loginData)
    flowCollector.emit(authResult)
}
