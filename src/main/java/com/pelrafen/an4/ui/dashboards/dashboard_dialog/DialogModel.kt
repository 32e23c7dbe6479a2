/*
 * Builds the dialog's clause list and publishes it as read-only LiveData. init gathers the clauses
 * for each widget and drops equal duplicates before translation. It then fills each clause's field
 * translation and value list from the two caches and posts one new state.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.dashboards.widgets.DependencyManager
import com.pelrafen.an4.utils.transformFieldValue

import javax.inject.Inject

/**
 * ViewModel минидаш
 */
class DialogModel @Inject constructor(
    private val fieldsCache: Cache<Map<String, String>>,
    private val translationCache: Cache<List<Translation>>,
) : ViewModel() {

    /**
     * Состояние экрана с данными
     */
    private val mutableState = MutableLiveData(DashboardDialogState())

    val state: LiveData<DashboardDialogState> = mutableState

    fun init(widgets: List<Widget>) {
        // postValue hands the state to the main thread later; if init runs twice before that,
        // observers see only the last state.
        mutableState.postValue(DashboardDialogState(
            clauses = widgets.map { widget ->
                DependencyManager.get(widget.id)
            }.flatten().distinct().map { clause ->

                clause.copy(
                    fieldTranslation = translationCache.get("dictionary")?.find {
                        // Falls back to the raw field name when the dictionary is missing or has
                        // no entry matching it.
                        it.name == clause.field
                    }?.translation ?: clause.field,
                    value = clause.value.map { transformFieldValue(clause.field, it, fieldsCache) }
                )
            }
        ))
    }

}
