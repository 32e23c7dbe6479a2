package unnamed

import android.content.Context
import android.content.Intent

// The crash dialog's share button: hands the crash text to another app, as CrashDialogContent2 calls it.
internal class OpenUrlAction(private val text: String, private val context: Context) : () -> Unit {
    override fun invoke() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
