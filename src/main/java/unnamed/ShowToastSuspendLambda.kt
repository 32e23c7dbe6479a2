/*
 * Returns a suspending callback that ignores its client argument and shows a short toast with the
 * macro execution success string.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.R

fun showMacroExecutionToast(context: Context): suspend (Client) -> Unit = {
  Toast.makeText(context, context.getString(R.string.macro_execution_success), Toast.LENGTH_SHORT).show()
}
