/*
 * Deletes every entry LogCollection.logs returns for the context, and does nothing when it returns
 * null.
 */
package unnamed

import android.content.Context

import com.pelrafen.an4.utils.LogCollection

internal class DeleteLogsAction(
    private val context: Context,
) {

    suspend operator fun invoke() {
        LogCollection.logs(context)?.forEach { it.delete() }
    }
}
