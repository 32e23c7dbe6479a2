/*
 * Draws a scaffold's background surface. The given modifier is extended to track the window insets
 * consumed by ancestors, and the surface content is a ScaffoldSurfaceContent built from the slots
 * and state held here. mutableInsets is shared: the inset callback writes it and the content
 * receives it, so the content sees only the insets that are still free.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.onConsumedWindowInsetsChanged
import androidx.compose.material.MutableWindowInsets
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ScaffoldContentLambda2(val mutableInsets: MutableWindowInsets,
                             val windowInsets: WindowInsets,
                             val backgroundColor: Color,
                             val contentColor: Color,
                             val showsContent: Boolean,
                             val contentStyle: Int,
                             val topBar: (@Composable () -> Unit),
                             val drawerContent: (@Composable ColumnScope.() -> Unit),
                             val floatingActionButton: (@Composable () -> Unit),
                             val bottomBar: (@Composable () -> Unit),
                             val bodyContent: (@Composable (PaddingValues) -> Unit),
                             val scaffoldState: ScaffoldState) : @Composable (Modifier) -> Unit {

    @Composable
    override fun invoke(p0: Modifier) {
        Surface(
            modifier = p0.onConsumedWindowInsetsChanged {
                // Runs each time the consumed insets change. Exclude subtracts side by side: a 24
                // px top inset with 24 px consumed leaves a top of 0, while the untouched sides
                // keep their values.
                consumedWindowInsets ->
                mutableInsets.insets = windowInsets.exclude(consumedWindowInsets)
            },
            color = backgroundColor,
            contentColor = contentColor,
            content = ScaffoldSurfaceContent(
                showsContent,
                contentStyle,
                topBar,
                drawerContent,
                floatingActionButton,
                mutableInsets,
                bottomBar,
                bodyContent,
                scaffoldState
            ))
    }

}
