package unnamed

import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an4.ui.login.LoginModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

/**
 * Emits the direct server url of the login state, prefixed with "http://" when it does not
 * start with "http". An unparsable url is logged and reported as a host error.
 */
internal class LoginUrlFlowLambda(private val model: LoginModel) : suspend (FlowCollector<HttpUrl>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<HttpUrl>) {
        val url = model.state.value?.urlDirect?.trim().let { url ->
            when {
                url != null && url.startsWith("http") -> url
                else -> "http://" + url
            }
        }
        collector.emit(
            value = url.toHttpUrlOrNull() ?: let {
                Timber.i("Invalid server url: $url")
                // An unparsable url ends the flow with a host error, and nothing is emitted.
                throw ConnectionError(ConnectionError.Reason.HOST)
            }
        )
    }
}
