/*
 * A single Function1 whose work is chosen by kind. Kind 0 gives an OkHttp engine config a
 * preconfigured client, and kind 1 returns false. Kinds 2 and 3 return Unit, and any other kind
 * opens a dialog for a Dashboard on the app back stack. Each branch casts param to the type it
 * expects, so a mismatched argument throws ClassCastException.
 */
package unnamed

import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.NavTarget
import com.fendetor.appyx.components.backstack.BackStack
import com.fendetor.appyx.components.backstack.operation.push
import io.ktor.client.engine.okhttp.OkHttpConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class EngineConfigOrDashboardFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> configureEngine(param as OkHttpConfig)
        1 -> {
            param as Int
            false
        }
        3 -> {
            param as Int
            Unit
        }
        2 -> {
            param as Int
            Unit
        }
        else -> {
            param as Dashboard
            // App.backstack may be null; the safe call then skips the push and the branch still
            // returns Unit.
            val backStack: BackStack<NavTarget>? = App.backstack
            param as Dashboard
            backStack?.push(
                NavTarget.DashboardDialog(
                    param.title,
                    param.widgets)
            )
            Unit
        }
    }

    /**
     * Replaces the engine's client with one whose ping interval is 60000 ms, which is one minute.
     */
    private fun configureEngine(config: OkHttpConfig) {
        config.preconfigured = OkHttpClient.Builder()
            .pingInterval(60000L, TimeUnit.MILLISECONDS)
            .build()
    }
}
