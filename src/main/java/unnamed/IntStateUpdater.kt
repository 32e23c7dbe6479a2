package unnamed

import androidx.compose.runtime.MutableIntState

// Lambda for mutableIntState.intValue = it
private fun MutableIntState.intStateUpdater(value: Int) {
    // Writes intValue, so readers of this state see the new value without boxing.
    this.intValue = value
}
