/*
 * One attach-listener class does two jobs, fixed by the constructor that builds it: a fragment
 * state-manager step, and a window-token registration that waits until the view is attached.
 */
package unnamed

import android.app.Activity
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.k
import androidx.window.layout.SidecarCompat
import java.lang.ref.WeakReference

/**
 * Shared attach listener: mode 0 settles a fragment's view once it is attached,
 * mode 1 registers an activity with [SidecarCompat] once its window token is available.
 */
class WindowAttachListener private constructor(
    val mode: Int,
    val target: Any,
    val owner: Any
) : View.OnAttachStateChangeListener {

    constructor(attacher: FragmentViewAttacher, stateManager: k) : this(0, stateManager, attacher)

    /**
     * The activity is held weakly, so this listener does not keep it from being garbage collected.
     */
    constructor(sidecarCompat: SidecarCompat, activity: Activity) :
        this(1, sidecarCompat, WeakReference(activity))

    override fun onViewAttachedToWindow(view: View) {
        when (mode) {
            // This branch leaves the listener registered, so it runs again on each later attach; a
            // parent that is not a ViewGroup makes the cast throw.
            0 -> {
                val stateManager = target as k
                val fragment: Fragment = stateManager.c
                stateManager.k()
                ContainerEffects.forContainer(
                    fragment.R_2.parent as ViewGroup,
                    (owner as FragmentViewAttacher).manager
                ).complete()
            }
            else -> {
                // Removing itself first makes the registration one-shot, even if the lookup below
                // finds nothing.
                view.removeOnAttachStateChangeListener(this)
                @Suppress("UNCHECKED_CAST")
                val activity = (owner as WeakReference<Activity>).get()
                val binder: IBinder? = SidecarCompat.getActivityWindowToken(activity)
                // Nothing is registered if the activity was collected or has no window token yet.
                if (activity != null && binder != null) {
                    (target as SidecarCompat).register(binder, activity)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {

    }

    private fun onAttachedView(view: View) {

    }
}
