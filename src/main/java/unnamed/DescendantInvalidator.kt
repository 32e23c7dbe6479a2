/*
 * Forces Compose content inside a ComposeViewAdapter to redraw by invalidating the descendants of
 * its view root, then sending pending snapshot apply notifications.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.tooling.ComposeViewAdapter
import kotlin.jvm.internal.Lambda

class DescendantInvalidator(
    private val adapter: ComposeViewAdapter
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The cast is unchecked, so a first child that is not a ComposeView throws here.
        var child = adapter.getChildAt(0) as ComposeView
        var vr = child.getChildAt(0) as? ViewRootForTest
        vr?.invalidateDescendants()
        Snapshot.sendApplyNotifications()
    }
}
