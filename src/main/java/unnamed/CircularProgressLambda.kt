/*
 * Composable content that shows an indeterminate circular progress indicator in the middle of the
 * space it is given.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object CircularProgressLambda {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // The box fills all the space it is offered, so centring places the spinner in that whole
        // area rather than in a wrapped box.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}
