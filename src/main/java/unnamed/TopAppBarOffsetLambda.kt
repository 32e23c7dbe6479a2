/*
 * Returns a callback that adds each given offset to the scroll behaviour's top app bar
 * heightOffset.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior

@Suppress("unused")
@OptIn(ExperimentalMaterial3Api::class)
fun TopAppBarOffsetLambda(behaviour: TopAppBarScrollBehavior): (Float) -> Unit = { offset ->
    behaviour.state.heightOffset += offset
}
