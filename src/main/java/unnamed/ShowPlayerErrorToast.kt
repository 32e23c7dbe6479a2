/*
 * Shows a short toast with the playing-error string when the timeline's player progress is in the
 * Loading.Error state. Any other progress state shows nothing.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.utils.Loading

fun showPlayerErrorToast(timelineState: TimelineState, context: Context) {
    if (timelineState.playerProgress is Loading.Error) {
        Toast.makeText(
            context,
            context.getString(R.string.playing_error),
            Toast.LENGTH_SHORT
        ).show()
    }
}
