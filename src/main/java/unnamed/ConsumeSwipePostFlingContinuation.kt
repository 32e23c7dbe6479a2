package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

/**
 * Continues [NestedScrollConnection.onPostFling] of the bottom sheet's swipe connection.
 */
private suspend fun ConsumeSwipePostFlingContinuation(
  connection: NestedScrollConnection
): Any = connection.onPostFling(Velocity.Zero, Velocity.Zero)
