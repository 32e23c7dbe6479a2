/*
 * Wraps one page of domain entries, read from the JSON key "domains", together with page and total
 * counts.
 */
package com.pelrafen.an3.model.cloud

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DomainsResponse : BaseResponse() {
    @Expose
    var countInPage = 0

    @Expose
    @SerializedName("domains")
    val domainsEntries: @JvmSuppressWildcards List<DomainEntry> = emptyList()

    @Expose
    var totalCount = 0

    /**
     * Entries without a domain are dropped, so the list can be shorter than domainsEntries.
     */
    fun getDomains(): List<DomainEntry.Domain> {
        return domainsEntries
                .mapNotNull { it.domain }
    }
}
