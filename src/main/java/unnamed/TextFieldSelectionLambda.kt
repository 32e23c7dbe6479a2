/*
 * Starts two coroutines on the given scope from the selection state, the first task then the
 * second, and returns only the second task's Job.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TextFieldSelectionLambda(private val state: TextFieldSelectionState) : suspend CoroutineScope.() -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        scope.launch(block = TextFieldSelectionFirstTask(state))
        return scope.launch(block = TextFieldSelectionSecondTask(state))
    }

}
