/*
 * A no-argument callback whose behaviour is fixed by the id given at construction. Ids 6 to 9 read
 * buttonSize, 2 returns iconz.Add, 4 navigates, and every other id yields Unit.
 */
package unnamed

import androidx.compose.material.icons.rounded.Add
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.camera.views.buttonSize
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.theme.iconz
import com.fendetor.appyx.components.backstack.operation.push

class ActionDispatcher(private val actionId: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when(actionId) {
            6 -> { buttonSize; Unit }
            7 -> { buttonSize; Unit }
            8 -> { buttonSize; Unit }
            2 -> iconz.Add
            9 -> { buttonSize; Unit }
            // The safe call skips the push when App.backstack is null, and Unit is returned either
            // way.
            4 -> { App.backstack?.push(NavTarget.Profile()); Unit }
            3 -> Unit
            18 -> Unit
            1 -> Unit
            0 -> Unit
            5 -> Unit
            10 -> Unit
            12 -> Unit
            14 -> Unit
            16 -> Unit
            17 -> Unit
            13 -> Unit
            11 -> Unit
            15 -> Unit
            else -> Unit
        }
    }
}
