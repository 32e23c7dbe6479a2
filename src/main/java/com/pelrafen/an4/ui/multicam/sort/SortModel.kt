/*
 * Holds the camera order and the enabled flags that the sort dialog edits. Construction sets the
 * loading flag and starts CameraSortLoader on the IO dispatcher. The move, toggle and select calls
 * change the snapshot list in place, which Compose observes, and save hands the model to
 * SaveCameraSortAction on IO.
 */
package com.pelrafen.an4.ui.multicam.sort

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.app_settings.Features
import com.pelrafen.an4.utils.network.ClientProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CameraSortLoader
import unnamed.SaveCameraSortAction
import unnamed.SetAllEnabled

class SortModel @Inject constructor(val clientProvider: ClientProvider,
                                    val prefs: Prefs,
                                    db: RoomDB,
                                    val features: Features) : ViewModel() {

    /**
     * Internal and mutable; state below exposes the same object read-only.
     */
    internal val mutableState = MutableLiveData(SortState())

    val state: LiveData<SortState> = mutableState

    var items: SnapshotStateList<Item> = mutableStateListOf()

    init {
        mutableState.value = mutableState.value?.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            CameraSortLoader(this@SortModel).load()
        }
    }

    fun onMove(fromIndex: Int, toIndex: Int) {
        timber.log.Timber.i("item move $fromIndex->$toIndex")
        // toIndex counts in the list after removal, so [A,B,C] with 0->2 gives [B,C,A].
        items.add(toIndex, items.removeAt(fromIndex))
    }

    fun onChange(cameraId: String, isEnabled: Boolean) {
        timber.log.Timber.i("item enabledChange to $isEnabled: $cameraId")
        // cameraId must be present; the item is replaced by a copy rather than mutated, so the
        // snapshot list registers the change.
        val index = items.indexOfFirst { it.id == cameraId }
        items[index] = items[index].copy(isEnabled = isEnabled, isChanged = true)
    }

    fun selectAll() {
        timber.log.Timber.i("select all")
        items.replaceAll(SetAllEnabled(isEnabled = true))
    }

    fun selectNone() {
        timber.log.Timber.i("select none")
        items.replaceAll(SetAllEnabled(isEnabled = false))
    }

    fun save() = viewModelScope.launch(Dispatchers.IO) {
        SaveCameraSortAction(this@SortModel)
    }
}
