package unnamed

import android.content.Context
import android.view.ViewGroup
import com.pelrafen.an4.utils.dewarper.DewarpView

/**
 * The camera screen's dewarp view for its AndroidView: the screen keeps one view, which is taken
 * out of the parent it had before it shows again.
 */
class DewarpFactory(
    private val view: DewarpView,
    private val kind: Int,
) : (Context) -> DewarpView {
    override fun invoke(context: Context): DewarpView {
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }
}
