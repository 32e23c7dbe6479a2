/*
 * Shows at most one text button in an empty multicam column, chosen by the button flag and the
 * search text.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrafen.an4.ui.multicam.`ComposableSingletons$MulticamViewKt`
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState

class MulticamEmptyStateContent(
    val showButton: Boolean,
    val model: MulticamModel,
    val state: MulticamState,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The flag takes priority: when true this button appears whatever the search text is.
        if (showButton) {
            // remember keyed on model keeps one click callback across recompositions until the
            // model changes.
            TextButton(
                onClick = remember(model) { ActionCallback2(model, 3) },
                content = `ComposableSingletons$MulticamViewKt`.INSTANCE.`getLambda_1$4_6_0_12__MC_AC_axxonRelease`(),
            )
        } else if (state.search.isEmpty()) {
            // Reached only when the flag is false and the search text is empty; a non-empty search
            // shows no button.
            TextButton(
                onClick = remember(model) { ActionCallback2(model, 4) },
                content = `ComposableSingletons$MulticamViewKt`.INSTANCE.`getLambda_2$4_6_0_12__MC_AC_axxonRelease`(),
            )
        }
    }
}
