package unnamed

import android.content.Context
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.Storage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.settings.PrefAction
import com.pelrafen.an4.ui.settings.PrefCheckbox
import com.pelrafen.an4.ui.settings.PrefItemsListMultiselect
import com.pelrafen.an4.ui.settings.rememberBooleanSettingState
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.utils.LogCollection
import com.pelrafen.an4.utils.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sharing and deleting run on Dispatchers.IO inside the given scope, so file work stays off the
 * main thread. The file count state counts every entry returned by logs, not only the .txt files.
 */
@Composable
fun LogPrefsContent(
    prefs: Prefs,
    scope: CoroutineScope,
    context: Context,
    logCountState: MutableState<Boolean>
) {
    ///////Log collection mode
    PrefCheckbox(
        icon = iconz.Storage,
        title = R.string.log_collection_mode,
        summary = R.string.log_collection_mode_,
        state = rememberBooleanSettingState(prefs.logsCollectionMode),
        onChange = remember(prefs) { PrefsToggleListener(prefs, logCountState, 1) }
    )

    ///////Log files count label
    val logFilesCountState = remember { mutableStateOf(LogCollection.logs(context)?.size ?: 0) }

    // Rebuilt when the file count or the collection mode changes, so deleted logs drop out and
    // new logs show up. The index picked in the share list is looked up in this same filtered
    // list, so the item names and the files must keep the same filter and order. If logs returns
    // null, the share list is empty.
    val names = remember(logFilesCountState.value, logCountState.value) {
        LogCollection.logs(context)
            ?.filter { file -> file.isFile }
            ?.filter { file -> file.extension == "txt" }
    }

    ///////Share log file
    PrefItemsListMultiselect(
        icon = iconz.Share,
        title = stringResource(R.string.share_log_file),
        summary = @Suppress("UNCHECKED_CAST") (FilesCountLabel(logFilesCountState) as @Composable (Int) -> String),
        items = names?.map { file -> LogCollection.makeListItemName(file) } ?: emptyList(),
        onChange = remember(scope, names, context) { { id: Int? -> scope.launch(Dispatchers.IO) { id?.let { id -> names?.get(id) }?.let { log -> LogCollection.shareFile(context, log, "com.pelrafen.an3.media_provider") } } } }
    )

    ///////Delete all logs
    PrefAction(
        icon = iconz.Delete,
        title = R.string.delete_all_logs,
        onClick = remember(scope, context) { { scope.launch(Dispatchers.IO) { DeleteLogsAction(context)(); logFilesCountState.value = 0 } } }
    )
}
