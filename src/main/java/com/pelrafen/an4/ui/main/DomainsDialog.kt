/*
 * Lists the cloud domains in a modal list. Choosing one closes the dialog and hands the domain to
 * model.onDomainSelected without hiding the login screen.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R

class DomainsDialog(
    private val state: MainState,
    private val model: MainModel,
    private val dialogState: MutableState<Boolean>,
) {
    @Composable
    fun Content(scope: ColumnScope) {
        ModalListView(
            stringResource(R.string.domain),
            state.cloudDomains,
            {},
            { server -> dialogState.value = false
                model.onDomainSelected(server, hideLoginScreen = false) },
        )
    }
}
