/*
 * Keeps the form state for editing one stored server connection and writes the edits back to the
 * database. init must run first: it records the id that save depends on, and it loads the stored
 * server into the form through EditConnectionUrlUpdate. Each field handler replaces the state with
 * a copy. Name changes also check on the IO dispatcher whether any stored server already has that
 * name. testConnection and save both build one url from the entered url, user and password, so the
 * credentials are stored inside the url rather than separately.
 */
package com.pelrafen.an4.ui.edit_connection

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.common.IClientBuilder
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.ViewModelBase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber
import unnamed.ConnectionTestLambda
import unnamed.EditConnectionUrlUpdate
import unnamed.serverBuildFlow

class EditConnectionModel @Inject constructor(
    internal val clientBuilder: IClientBuilder,
    internal val db: RoomDB,
    internal val analytics: Analytics
) : ViewModelBase<EditConnectionState>() {

    /**
     * A value of -1 means init has not run, and save then returns without writing anything.
     */
    internal var serverId = -1L

    init {
        // The form starts empty; every change copies this state.
        _state.value = EditConnectionState()
    }

    fun init(serverId: Long) {
        Timber.i("init with serverId = $serverId")
        this.serverId = serverId
        // The stored url is split into the fields save joins again; a missing server leaves the form empty.
        db.servers().get(serverId).flowOn(Dispatchers.IO)
            .onEach { it?.let { connection -> EditConnectionUrlUpdate(this).invoke(connection) } }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    fun onNameChanged(value: String) {
        // The name is copied in at once, and isNameBusy follows when the lookup ends; the
        // comparison is exact and case-sensitive.
        _state.value = state.value?.copy(name = value)
        flow {
            emit(db.servers().get().orEmpty())
        }.map { list -> list.any { it.name == value } }
            .flowOn(Dispatchers.IO)
            .onEach { _state.value = state.value?.copy(isNameBusy = it) }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    fun onPasswChanged(value: String) {
        // Any change to the password, url or user makes an earlier test result stale, so the test
        // goes back to Idle.
        _state.value = state.value?.copy(passw = value, test = Loading.Idle)
    }

    fun onUrlChanged(value: String) {
        _state.value = state.value?.copy(url = value, test = Loading.Idle)
    }

    fun onUserChanged(value: String) {
        _state.value = state.value?.copy(user = value, test = Loading.Idle)
    }

    fun save() {
        // Entered url with the credentials put into it
        val url: String? = state.value?.url?.toHttpUrlOrNull()?.newBuilder()
            ?.username(state.value?.user ?: "")
            ?.password(state.value?.passw ?: "")
            ?.build()
            ?.toString()
        if(serverId == -1L) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // If the row is gone, nothing is written and saveAndClose stays false.
            val entity = db.servers().get(serverId).firstOrNull() ?: return@launch
            // An unparsable url keeps the stored url instead of writing null.
            db.servers().put(entity.copy(name = state.value?.name ?: entity.name, url = url ?: entity.url))
            // postValue is used because this runs on an IO thread.
            _state.postValue(state.value?.copy(saveAndClose = true))
        }
    }

    fun testConnection() {
        Timber.i("test connection to $serverId")
        val url: String? = state.value?.url?.toHttpUrlOrNull()?.newBuilder()
            ?.username(state.value?.user ?: "")
            ?.password(state.value?.passw ?: "")
            ?.build()
            ?.toString()

        // Text that is not an http or https url gives null, so the test never starts and the state
        // is left unchanged.
        if (url != null) {
            // Progress stays shown until the handler or the catch below sets another result.
            _state.value = state.value?.copy(test = Loading.Progress())
            val server = Server.createLocal(Server.INVALID_ID, url)
            serverBuildFlow(this, server).flowOn(Dispatchers.IO)
                .onEach { ConnectionTestLambda(this).invoke(it!!) }
                .catch {
                    Timber.e(it)
                    _state.value = state.value?.copy(test = Loading.Error(error = it))
                }
                .launchIn(viewModelScope)
        }
    }
}
