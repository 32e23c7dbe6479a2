/*
 * Composable function object that draws a Material 3 tab row. It forwards the same modifier,
 * colors, indicator, tabs and content either to the plain implementation or to the
 * subcomposition-based one. The file-wide suppressions let it call these internal library
 * functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.TabRowImpl
import androidx.compose.material3.TabRowWithSubcomposeImpl
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.TabPosition

class TabRowLambda(
    private val modifier: Modifier,
    private val containerColor: Color,
    private val contentColor: Color,
    private val indicator: @Composable (List<TabPosition>) -> Unit,
    private val tabs: @Composable (() -> Unit),
    private val content: @Composable (() -> Unit),
    private val kind: Int
) : @Composable Function0<Unit> {

    @Composable
    override operator fun invoke() = when (kind) {
        // Any kind other than 0 takes the subcompose path.
        0 -> TabRowImpl(modifier, containerColor, contentColor, indicator, tabs, content)
        else -> TabRowWithSubcomposeImpl(modifier, containerColor, contentColor, indicator, tabs, content)
    }
}
