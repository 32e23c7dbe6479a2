package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

/**
 * Scrolls by [delta] and stores the consumed distance in [consumed].
 */
internal fun scrollByAction(consumed: Ref.FloatRef, delta: Float): suspend ScrollScope.() -> Unit =
    {
        consumed.element = scrollBy(delta)
    }
