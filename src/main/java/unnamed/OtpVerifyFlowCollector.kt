/*
 * Runs as a flow body: it gets the current cloud user from the login model, sends the OTP check
 * and emits its single result.
 */
package unnamed

import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.model.cloud.OtpVerify
import com.pelrafen.an4.ui.login.LoginModel
import kotlinx.coroutines.flow.FlowCollector

class OtpVerifyFlowCollector(
  private val model: LoginModel,
  private val verify: OtpVerify,
) : suspend (FlowCollector<Any?>) -> Unit {
  override suspend operator fun invoke(
    collector: FlowCollector<Any?>,
  ) {
    val user: IAxxonCloudClient.User = model.cloudClient.user()
    collector.emit(user.otpVerify(verify))
  }
  
}
