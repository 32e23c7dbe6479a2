/*
 * One callback that writes into a single Compose MutableState, with kind choosing the casts and
 * the update. Most kinds copy the argument in. Kinds 4, 6 and 12 set true, kinds 13 to 15 set a
 * fixed image load state, kind 5 draws, and kind 8 advances the camera settings.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.pelrafen.an4.ui.camera.views.CameraSettingsState
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.utils.sliders.SlidingPosition

class StateSetterCallbacks(
    private val state: MutableState<*>,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * The generic casts are unchecked, so a state of the wrong type fails only when its value is
     * later read as another type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when(kind) {
            1 -> (state as MutableState<Rect>).value = value as Rect
            2 -> (state as MutableState<Boolean>).value = value as Boolean
            3 -> (state as MutableState<Boolean>).value = value as Boolean
            4 -> {
                // The argument must still be a Boolean or this throws ClassCastException, but its
                // value is ignored.
                value as Boolean
                (state as MutableState<Boolean>).value = true
            }
            5 -> with(value as ContentDrawScope) {
                // The flag is read at draw time, and the content is left undrawn while it is
                // false.
                if (state.value as Boolean) {
                    drawContent()
                }
            }
            6 -> (state as MutableState<Boolean>).value = true
            7 -> (state as MutableState<Boolean>).value = value as Boolean
            8 -> {
                val settings = state as MutableState<CameraSettingsState>

                // The argument goes to next on the current settings, and the returned state
                // replaces the old one.
                settings.value = settings.value.next(value as Int)
            }
            9 -> (state as MutableState<Boolean>).value = value as Boolean
            10 -> (state as MutableState<Boolean>).value = value as Boolean
            11 -> (state as MutableState<SlidingPosition>).value = value as SlidingPosition
            12 -> {
                value as Boolean
                (state as MutableState<Boolean>).value = true
            }
            13 -> (state as MutableState<ImageLoadState>).value = ImageLoadState.LOADING
            14 -> (state as MutableState<ImageLoadState>).value = ImageLoadState.SUCCESS
            15 -> (state as MutableState<ImageLoadState>).value = ImageLoadState.ERROR
            0 -> (state as MutableState<MainState.ListItem>).value = value as MainState.ListItem
            else -> {
            	(state as MutableState<Boolean>).value = (value as FocusState).isFocused
            }
        }
    }
}
