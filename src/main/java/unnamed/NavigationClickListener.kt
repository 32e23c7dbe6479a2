/*
 * Acts on a click in one of two ways, chosen by the constructor. It either navigates the view's
 * NavController to the destination in index with the stored Bundle, or passes source.e[index] to
 * PlayerControlView.b and then dismisses source.g.t.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.e
import androidx.navigation.Navigation

class NavigationClickListener : View.OnClickListener {
    // 0 navigates to a destination, 1 applies a selection from the player's settings list
    val kind: Int
    val index: Int
    val target: Any

    constructor(index: Int, args: Bundle) {
        kind = 0
        this.index = index
        target = args
    }

    override fun onClick(view: View) {
        if (kind == 0) {
            // Throws IllegalStateException if no NavController is found for the view.
            val controller = Navigation.findNavController(view)
            controller.navigate(index, target as Bundle)
        } else {
            val source: e = target as e
            val selected: Int = source.f
            val position: Int = index

            // Clicking the position equal to source.f skips b but still dismisses.
            if (position != selected) {
                val playerControlView: PlayerControlView = source.g
                PlayerControlView.b(playerControlView, source.e[position])
            }
            source.g.t.dismiss()
        }
    }

    constructor(source: e, index: Int) {
        kind = 1
        target = source
        this.index = index
    }
}
