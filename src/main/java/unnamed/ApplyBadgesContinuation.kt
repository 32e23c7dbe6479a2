/*
 * Suspending callback that discards its string argument and calls applyBadges on the held model.
 */
package unnamed

import com.pelrafen.an4.ui.main.MainModel

class ApplyBadgesContinuation(val model: MainModel) {

    suspend operator fun invoke(value: String) {

        model.applyBadges()
    }
}
