/*
 * Runtime exception that pairs a framework SQLite open-helper callback name with the throwable it
 * wraps as its cause.
 */
package unnamed

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper.CallbackName

class DatabaseCallbackException(
    val callbackName: CallbackName,
    override val cause: Throwable,
) : RuntimeException(cause)
