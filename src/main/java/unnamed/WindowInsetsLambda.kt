/*
 * Wraps content in accompanist's ProvideWindowInsets, passing the two stored flags positionally as
 * its first two arguments.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets

class WindowInsetsLambda(
  private val consumeStart: Boolean,
  private val consumeEnd: Boolean,
  private val content: @Composable () -> Unit,
) {
  @Composable
  operator fun invoke() = 
    ProvideWindowInsets(consumeStart, consumeEnd, content)
  
  
}
