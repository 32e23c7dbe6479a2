/*
 * Saved state provider that builds its Bundle from guard according to kind. The cases cover
 * activity result registry state, a saveable registry's values as parcelable lists, and fragment
 * stop handling with an empty bundle. The last two return the results of Q or a.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistry

class SavedStateProviderImpl(
	private val guard : Any,
	private val kind : Int
): SavedStateRegistry.SavedStateProvider {

	override fun saveState(): Bundle {
		return when(kind) {
			0 -> {
				val it = guard as ComponentActivity
				val outState = Bundle()
				it.activityResultRegistry.onSaveInstanceState(outState)
				outState
			}
			1 -> {
				val map = (guard as SaveableStateRegistry).performSave()
				val bundleOf = Bundle()
				for ((key, value) in map) {
					val list = value
					@Suppress("UNCHECKED_CAST")
					bundleOf.putParcelableArrayList(
						key,
						(if (list is ArrayList<*>) list else {
							// putParcelableArrayList needs an ArrayList, so any other list is
							// copied into one.
							ArrayList(list)
						}) as ArrayList<Parcelable?>
					)
				}
				bundleOf
			}
			2 -> {
				val it = guard as FragmentActivity
				// Repeat until no fragment is left to be moved to CREATED
				while (FragmentActivity.markState(it.supportFragmentManager, Lifecycle.State.CREATED)) {
				}
				// Only after all fragments are in CREATED does the activity's fragment lifecycle
				// receive ON_STOP.
				it.mFragmentLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
				// Nothing is stored for this kind.
				Bundle()
			}
			3 -> (guard as FragmentManager).Q()
			else -> SavedStateHandle.a(guard as SavedStateHandle)
		}
	}

}
