/*
 * Shows NavHostView starting at the target in navTargetState, and falls back to a new
 * NavTarget.Profile when it holds null.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.pelrafen.an4.ui.main.NavHostView
import com.pelrafen.an4.ui.utils.NavTarget

@Composable
fun BoxScope.MainTvNavHostContent(
    navTargetState: MutableState<NavTarget?>
) {
    val navTarget = navTargetState
    NavHostView(
        startScreen = navTarget.value ?: NavTarget.Profile()
    )
}
