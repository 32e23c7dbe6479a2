/*
 * Reports a failure by showing a short toast built from the macro-execution-failed string resource
 * of the given context.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.pelrafen.an4.R
import kotlinx.coroutines.flow.FlowCollector

suspend fun MacroErrorToastCollector(context: Context, collector: FlowCollector<*>, throwable: Throwable) {
    Toast.makeText(context, context.getString(R.string.macro_execution_failed), Toast.LENGTH_SHORT).show()
}
