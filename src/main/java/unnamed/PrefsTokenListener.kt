package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.pelrafen.an4.utils.Prefs
import timber.log.Timber

// Stores the push messaging token in prefs once the token task completes (written from App's call)
class PrefsTokenListener(private val prefs: Prefs, private val index: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.w(task.exception, "push token not received")
            return
        }
        prefs.pushToken = task.result ?: ""
    }
}
