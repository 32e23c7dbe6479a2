/*
 * Shows an indeterminate circular progress spinner centred in a box filling all available space,
 * drawn as content of an AnimatedVisibilityScope.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ProgressIndicatorLambda {

    @Composable
    fun AnimatedVisibilityScope.invoke() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Without a progress value this indicator spins indefinitely.
            CircularProgressIndicator()
        }
    }
}
