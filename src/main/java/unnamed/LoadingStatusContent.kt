/*
 * Shows a status view for the loading state captured at construction, drawn in the captured box
 * scope. While in progress it loops a loading animation with a cancel button. On success or error
 * it plays a one-shot animation with the state's message appended.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.Loading

class LoadingStatusContent(
    private val loading: Loading,
    private val scope: BoxScope,
    private val onAction: () -> Unit
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        loading: Loading
    ) {
        // Branches on the captured state, not on the animated target state
        when (this.loading) {
            is Loading.Progress -> {
                // The captured BoxScope, not the AnimatedContentScope parameter, is the receiver
                // here.
                with(this.scope) {
                    EmptyView(
                        rawRes = R.raw.lottie_loading_three_dots,
                        message = stringResource(id = R.string.executing),
                        content = {
                            Button(onClick = onAction) {
                                Text(text = stringResource(id = R.string.cancel))
                            }
                        }
                    )
                }
            }

            is Loading.Success -> {
                with(this.scope) {
                    // Plays once. The message is the executed text, then a newline, then the
                    // success state's message.
                    EmptyView(
                        rawRes = R.raw.lottie_success,
                        iterations = 1,
                        message = stringResource(id = R.string.action_executed) + "\n" + this@LoadingStatusContent.loading.message
                    )
                }
            }

            is Loading.Error -> {
                with(this.scope) {
                    // Plays once. The message is the error text, then a newline, then the error
                    // state's message.
                    EmptyView(
                        rawRes = R.raw.lottie_error,
                        iterations = 1,
                        message = stringResource(id = R.string.action_execute_error) + "\n" + this@LoadingStatusContent.loading.message
                    )
                }
            }

            else -> {}
        }
    }
}
