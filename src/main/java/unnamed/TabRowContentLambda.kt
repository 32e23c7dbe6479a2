/*
 * Content of a tab row that lays out the tabs, divider and indicator as three slots of one
 * full-width Layout measured by TabRowMeasurePolicy.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@OptIn(ExperimentalMaterial3Api::class)
class TabRowContentLambda(
    private val tabs: @Composable () -> Unit,
    private val divider: @Composable () -> Unit,
    private val indicator: @Composable TabIndicatorScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // Remembered so the indicator scope, and the measure policy that shares it, persist across
        // recompositions.
        val scope = remember {
            `TabRowKt$TabRowImpl$1$scope$1$1`()
        }
        // Layout hands measurables to the policy in this slot order; the indicator runs in the
        // remembered scope.
        val contents = listOf<@Composable () -> Unit>(tabs, divider, { scope.indicator() })
        val measurePolicy = remember {
            TabRowMeasurePolicy(scope)
        }
        Layout(contents = contents, modifier = Modifier.fillMaxWidth(), measurePolicy = measurePolicy)
    }
}
