/*
 * Hands vertical touch drags and flings from a nested scrolling child to two handlers, and each
 * handler returns how much it consumed. Negative y drag deltas reach dragHandler before the child
 * scrolls. Positive ones reach it only after the child has taken its part, and each fling's y
 * velocity goes to flingHandler first.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ConditionalNestedScroll(
    val dragHandler: (Float) -> Float,
    val flingHandler: suspend (Float) -> Float,
    val enabled: Boolean,
) : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return super.onPostFling(consumed, available)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return when {
            !enabled -> Offset.Zero
            // Non-drag sources and non-positive leftovers pass through untouched; e.g. 40 left
            // after the child leads to dragHandler(40).
            source != NestedScrollSource.Drag || available.y <= 0f -> Offset.Zero
            else -> Offset(
                x = 0f,
                y = dragHandler(available.y),
            )
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity(
            x = 0f,
            y = flingHandler(available.y),
        )
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return when {
            !enabled -> Offset.Zero
            source != NestedScrollSource.Drag || available.y >= 0f -> Offset.Zero
            else -> Offset(
                x = 0f,
                y = dragHandler(available.y),
            )
        }
    }
}
