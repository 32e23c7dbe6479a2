package unnamed

import androidx.compose.runtime.State

import com.fendetor.appyx.navigation.lifecycle.Lifecycle
import com.fendetor.appyx.navigation.lifecycle.PlatformLifecycleEventObserver
import com.fendetor.appyx.navigation.node.Node

import kotlinx.coroutines.channels.ProducerScope

class LifecycleEventForwarder(private val source: Any, private val kind: Int) :
  PlatformLifecycleEventObserver {
  // kinds 0 and 1 send the new state to a channel, any other kind updates the node held by a state
  override fun onStateChanged(state: Lifecycle.State, event: Lifecycle.Event) {
    when (kind) {
      // trySend never suspends. A state the channel cannot take right away is not delivered.
      0 -> (source as ProducerScope<Lifecycle.State>).trySend(state)
      1 -> (source as ProducerScope<Lifecycle.State>).trySend(state)
      else -> (source as State<Node>).value.updateLifecycleState(state)
    }
  }
}
