package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

import com.pelrafen.an4.ui.audit.`ComposableSingletons$AuditViewKt`
import com.pelrafen.an4.ui.detectors.`ComposableSingletons$DetectorsViewKt`
import com.pelrafen.an4.ui.search.face.`ComposableSingletons$SearchFaceViewKt`

import kotlinx.coroutines.CoroutineScope

// Floating action button that opens the bottom sheet; the variant selects the screen it belongs to.
class SheetFabContent(
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val variant: Int,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(`$this$AnimatedVisibility`: AnimatedVisibilityScope) {
        // Only 0 and 1 are matched explicitly; every other value, negative ones included, gets the
        // third button. Each branch passes its own selector to SheetCloseAction.
        when (variant) {
            0 -> {
                FloatingActionButton(onClick = SheetCloseAction(coroutineScope, sheetState, 1), content = `ComposableSingletons$AuditViewKt`.INSTANCE.`getLambda_1$4_6_0_12__MC_AC_axxonRelease`())
            }
            1 -> {
                FloatingActionButton(onClick = SheetCloseAction(coroutineScope, sheetState, 3), content = `ComposableSingletons$DetectorsViewKt`.INSTANCE.`getLambda_1$4_6_0_12__MC_AC_axxonRelease`())
            }
            else -> {
                FloatingActionButton(onClick = SheetCloseAction(coroutineScope, sheetState, 6), content = `ComposableSingletons$SearchFaceViewKt`.INSTANCE.`getLambda_1$4_6_0_12__MC_AC_axxonRelease`())
            }
        }
    }
}
