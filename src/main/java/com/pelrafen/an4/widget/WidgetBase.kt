/*
 * Shared base for the app's home-screen widget providers: it logs widget lifecycle callbacks and
 * turns an execute-macro broadcast into a macro run. onReceive checks the widget, server and macro
 * extras, takes one client for that server from the app component, runs the macro on the IO
 * dispatcher, and shows a result or error toast on the main thread. Subclasses build these
 * broadcasts with the companion's action and extra keys, and read settings through the lazily
 * created prefs.
 */
package com.pelrafen.an4.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

import com.pelrafen.an4.App
import com.pelrafen.an4.utils.Prefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

import timber.log.Timber

import unnamed.MacroErrorToastCollector
import unnamed.RunMacroAction
import unnamed.showMacroExecutionToast

abstract class WidgetBase : AppWidgetProvider() {
    // Read on first use: Robolectric builds the manifest's receivers before App.onCreate builds the component.
    val prefs: Prefs by lazy { App.component.prefs() }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Timber.i("widgets update: ${appWidgetIds.size}")
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Timber.i("first widget created")
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Timber.i("widgets delete: ${appWidgetIds.size}")
    }

    /**
     * Holds the launch this instance started last, so a later tap handled by the same instance
     * cancels it before starting another.
     */
    private var job: Job = Job()

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // super has already dispatched the standard widget broadcasts, so any intent without an
        // action or without extras stops here with only a log line.
        if (intent.action == null || intent.extras == null) {
            Timber.e("received but cancelled 1: ${intent.action}, ${intent.extras}")
            return
        }
        if (intent.action == ACTION_EXECUTE_MACRO) {
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            val serverId = intent.getLongExtra(EXTRA_SERVER_ID, -1L)
            val macroId = intent.getStringExtra(EXTRA_MACRO_ID) ?: ""
            // Missing extras fall back to sentinels (INVALID_APPWIDGET_ID, -1, empty string), and
            // any one of them aborts the run.
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || serverId == -1L || macroId.isNullOrBlank()) {
                Timber.e("received but cancelled 2: $appWidgetId, $serverId")
                return
            }
            // Stages above the first flowOn run on IO, while the catch and the toast stage run on
            // Main; the launch lives in GlobalScope and is not bound to this receiver.
            job.cancel()
            // One client is enough: the stored-server flow re-emits on every change of the row,
            // which would run the macro again.
            job = App.component.clientProvider()
                    .get(serverId)
                    .take(1)
                    .onEach { RunMacroAction(macroId)(it) } // launch run macro, listen to error
                    .flowOn(Dispatchers.IO)
                    .catch { MacroErrorToastCollector(context, this, it) }
                    .onEach(showMacroExecutionToast(context))
                    .flowOn(Dispatchers.Main)
                    .launchIn(GlobalScope)
        } else if (intent.action == ACTION_OPEN_CAMERA) {
            // open in main activity
        }
    }

    companion object {
        const val ACTION_OPEN_CAMERA = "actionOpenCamera"
        const val ACTION_EXECUTE_MACRO = "actionExecureMacro"
        const val EXTRA_SERVER_ID = "serverId"
        const val EXTRA_MACRO_ID = "macroId"
    }

}
