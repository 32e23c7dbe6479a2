/*
 * Builds an ExoVideoView, attaches the debug listener, turns on fitWidth and stores the new view
 * in debugState.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState

import com.pelrafen.an4.ui.debug.DebugViewListener
import com.pelrafen.an4.utils.video.exo.ExoVideoView

internal class ExoVideoViewFactory(
	private val context: Context,
	private val listener: DebugViewListener,
	private val debugState: MutableState<ExoVideoView?>,
) : (Context) -> ExoVideoView {

	override operator fun invoke(it: Context): ExoVideoView = ExoVideoView(context).apply {
		this.listener = this@ExoVideoViewFactory.listener
		fitWidth = true
		// Each call replaces the view held in debugState.
		debugState.value = this
	}
}
