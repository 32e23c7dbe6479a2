/*
 * Suspending step that refreshes the model's menu state, then replaces the app backstack with a
 * Login root. If App.backstack is null, the navigation is skipped.
 */
package unnamed

import com.pelrafen.an4.App
import com.pelrafen.an4.ui.main.MainModel
import com.pelrafen.an4.ui.utils.NavTarget
import com.fendetor.appyx.components.backstack.operation.newRoot

class NavigateToLoginContinuation(val model: MainModel) {

    suspend operator fun invoke() {
        model.updateMenuState()
        App.backstack?.newRoot(NavTarget.Login(false))
    }
}
