/*
 * Holds every argument of a bottom navigation bar and draws one of two bars from them: Material
 * BottomNavigation when kind is 0, and Material 3 NavigationBar for any other kind. The two public
 * constructors take the same parameter types in different positions, so the constructor a caller
 * chooses fixes kind. With insets first, kind is 0; with insets fifth, kind is 1. Content then
 * passes the stored fields positionally, in the same order the chosen constructor took them.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.BottomNavigation
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Нижняя панель навигации: BottomNavigation при kind == 0, иначе NavigationBar
class NavigationBarLambda private constructor(
    val kind: Int,
    val modifier: Modifier,
    val backgroundColor: Color,
    val contentColor: Color,
    val elevation: Dp,
    val insets: WindowInsets,
    val content: @Composable RowScope.() -> Unit,
) {
    /**
     * The insets-first form, which gives kind 0.
     */
    constructor(
        insets: WindowInsets,
        modifier: Modifier,
        backgroundColor: Color,
        contentColor: Color,
        elevation: Dp,
        content: @Composable RowScope.() -> Unit,
    ) : this(0, modifier, backgroundColor, contentColor, elevation, insets, content)

    /**
     * The insets-fifth form, which gives kind 1.
     */
    constructor(
        modifier: Modifier,
        backgroundColor: Color,
        contentColor: Color,
        elevation: Dp,
        insets: WindowInsets,
        content: @Composable RowScope.() -> Unit,
    ) : this(1, modifier, backgroundColor, contentColor, elevation, insets, content)

    @Composable
    fun Content() {
        // Every kind other than 0 takes the else branch, not just kind 1.
        when (kind) {
            0 -> BottomNavigation(
                insets,
                modifier,
                backgroundColor,
                contentColor,
                elevation,
                content,
            )

            else -> NavigationBar(
                modifier,
                backgroundColor,
                contentColor,
                elevation,
                insets,
                content,
            )
        }
    }
}
