package unnamed

import com.pelrafen.an4.App
import com.pelrafen.an4.ui.main.onNavItemClick
import com.pelrafen.an4.ui.utils.NavTarget
import com.fendetor.appyx.components.backstack.operation.replace

/**
 * Returns a callback; onNavItemClick runs each time it is invoked, not at creation.
 */
fun navItemClickAction(target: NavTarget): () -> Unit = {
    onNavItemClick(target)
}

// Replaces the current back stack entry with the target, if a back stack exists
fun replaceNavAction(target: NavTarget): () -> Unit = {
    App.backstack?.replace(target)
}
