/*
 * Builds two callbacks: an action handler that lets try2Post handle an action first and only then
 * handles clicks itself, and a drag handler that turns a stored start point and the current
 * pointer position into a normalized rectangle.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.event.Action
import kotlin.jvm.internal.Ref
import timber.log.Timber

fun ActionAlarmHandler(
	try2Post: (Action, AlarmEvent) -> Boolean,
	appearance: Appearance,
	itemShownOnScreen: MutableState<AlarmEvent?>,
): (Action, AlarmEvent) -> Boolean =
	{ action: Action, item: AlarmEvent ->
		if (try2Post(action, item)) true
		else if (action is Action.Click) {
			// In FEED appearance the click is still consumed with true, but itemShownOnScreen is
			// left unchanged.
			if (appearance != Appearance.FEED) {
				Timber.i("show event dialog")
				itemShownOnScreen.value = item
			}
			true
		} else false
	}

/**
 * dragPos receives the min corner and dragSize the max corner, so start (50,80) with pointer
 * (20,100) gives (20,80) and (50,100); the Offset argument is unused.
 */
fun ActionAlarmHandler(
	dragStart: Ref.LongRef,
	dragPos: MutableState<Offset>,
	dragSize: MutableState<Offset>
): (PointerInputChange, Offset) -> Unit =
	{ c, _ ->
		// dragStart holds the packed start offset
		val start = Offset(dragStart.element)
		dragPos.value = Offset(minOf(start.x, c.position.x), minOf(start.y, c.position.y))
		dragSize.value = Offset(maxOf(start.x, c.position.x), maxOf(start.y, c.position.y))
	}
