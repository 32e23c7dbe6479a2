/*
 * Maps string keys to GlobalPermissions, filled by Gson from the JSON field named permissions.
 */
package com.pelrafen.an3.model.axxonnext.permissions

import com.google.gson.annotations.SerializedName

data class PermissionsList(
    @SerializedName("permissions")
    val list: Map<String, GlobalPermissions>
)
