/*
 * Turns a loaded list of cloud domains into list items sorted by title, stores them with a success
 * status, then picks a domain to switch to. The saved server id wins, otherwise the first online
 * domain, and force is passed on to changeCloudDomain. If neither is found, the status becomes a
 * plain result and the domain title and subtitle are cleared.
 */
package com.pelrafen.an4.ui.main

import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.axxonnext.OnlineState
import com.pelrafen.an4.ui.utils.Loading

import timber.log.Timber

class LoadCloudDomainsJob(
    private val domains: List<Server>,
    private val model: MainModel,
    private val force: Boolean,
) {

    operator fun invoke() {
        Timber.d("loaded cloud domains: ${domains.size}")
        // The subtitle is chosen from onlineState, but isEnabled compares the integer online field
        // with Online's ordinal. If the display version is empty, the subtitle falls back to the
        // state's name.
        val cloudDomains = domains.map { domain ->
            MainState.ListItem(
                id = domain.id,
                title = domain.name,
                subtitle = if (domain.onlineState == OnlineState.Online) domain.name2
                else model.getVersionForDisplay(domain).ifEmpty { domain.onlineState.name },
                isChecked = model.prefs.serverId == domain.id,
                isEnabled = domain.online == OnlineState.Online.ordinal,
            )
        }.sortedBy { it.title }
        model._state.value = model.state.value?.copy(
            cloudDomains = cloudDomains,
            domainsStatus = Loading.Success()
        )
        // prefer the selected domain, otherwise the first online one
        (domains.find { it.id == model.prefs.serverId }
            ?: domains.find { it.online == OnlineState.Online.ordinal })
            ?.let {
                model.changeCloudDomain(it.id, force)
            } ?: run {
            model._state.value = model.state.value?.copy(
                domainsStatus = Loading.Result(),
                domainTitle = "",
                domainSubtitle = "",
            )
        }
    }
}
