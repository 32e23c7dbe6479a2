/*
 * When invoked, triggers the dispatcher's back handling chosen by mode; any mode other than 1
 * calls onBackPressed.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher

class BackPressedAction(@JvmField val dispatcher: OnBackPressedDispatcher, @JvmField val mode: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (mode) {
           0-> dispatcher.onBackPressed()
           1-> dispatcher.a()
            else -> dispatcher.onBackPressed()

        }

    }
}
