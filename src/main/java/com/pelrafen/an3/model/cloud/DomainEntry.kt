/*
 * Models one domain record: a Domain with its identifiers, limits, URLs and status, paired with a
 * Permissions set of boolean capability flags. When Gson is set to exclude fields without @Expose,
 * only the marked fields are read or written. Domain works out whether it is online and whether it
 * is a server from its status and type strings, and builds a short debug string that leaves out
 * blank fields.
 */
package com.pelrafen.an3.model.cloud

import com.google.gson.annotations.Expose

class DomainEntry {
    @Expose
    var domain: Domain? = null

    @Expose
    var permissions: Permissions? = null

    inner class Permissions {
        @Expose
        var canCreateKeys = false

        @Expose
        var canBeDeleted = false

        @Expose
        var canMakeBackups = false

        @Expose
        var canUseMediaFiles = false

        @Expose
        var canDeleteDomain = false

        @Expose
        var canManageRoles = false

        @Expose
        var canManageLicenseKeys = false

        @Expose
        var canArm = false

        @Expose
        var canRenameDomain = false

        @Expose
        var canUseMiniconf = false
    }

    inner class Domain {
        @Expose
        var domainId: Long ?= 0

        @Expose
        var isService = false

        @Expose
        var mmSize: Int ?= 0

        @Expose
        var eventLimit: Int ?= 0

        @Expose
        var emailLimit: Int ?= 0

        @Expose
        var userId: Int ?= 0

        @Expose
        var createTime: String ?= ""

        @Expose
        var failoverURL: String ?= ""

        /**
         * Unlike most fields here, name, cloudAuthority, cloudConnKey and type are non-nullable,
         * with an empty string as their initial value.
         */
        @Expose
        var name: String = ""

        @Expose
        var publicURL: String ?= ""

        @Expose
        var status: String ?= ""

        @Expose
        var webClientURL: String ?= ""

        @Expose
        var cloudAuthority: String = ""

        @Expose
        var cloudConnKey: String = ""

        @Expose
        var connServerName: String ?= ""

        @Expose
        var type: String = ""

        @Expose
        var isVisible: Boolean = true

        /**
         * This is an exact, case-sensitive match, so a null status or "Online" gives false.
         */
        fun isOnline(): Boolean {
            return "online" == status
        }

        /**
         * The type must begin with the lowercase "vms"; a blank type gives false.
         */
        fun isServer(): Boolean {
            return type.startsWith("vms")
        }

        /**
         * Only domainId is always printed, and userId is printed whenever it is non-null. Each
         * printed field keeps its trailing ", " before the closing brace. For example, domainId 5,
         * userId 0, name "A" and blank status, createTime, publicURL and type give "{ domain:5,
         * userId=0, name=A, }".
         */
        override fun toString(): String {
            return StringBuilder("{ domain:").run {
                append(domainId)
                append(", ")
                userId?.let{
                    append("userId=")
                    append(it)
                    append(", ")
                }
                if (!status.isNullOrBlank()) {
                    append("status=")
                    append(status)
                    append(", ")
                }
                if (!createTime.isNullOrBlank()) {
                    append("createTime=")
                    append(createTime)
                    append(", ")
                }
                if (!name.isNullOrBlank()) {
                    append("name=")
                    append(name)
                    append(", ")
                }
                if (!publicURL.isNullOrBlank()) {
                    append("webClientUrl=")
                    append(publicURL)
                    append(", ")
                }
                if (type.isNotBlank()) {
                    append("type=")
                    append(type)
                    append(", ")
                }
                append("}")
                toString()
            }
        }
    }
}
