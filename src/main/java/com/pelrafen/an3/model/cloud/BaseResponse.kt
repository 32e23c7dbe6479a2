/*
 * Base for Gson-parsed replies: a null or blank key means success, and description holds the error
 * text.
 */
package com.pelrafen.an3.model.cloud

import com.google.gson.annotations.Expose

open class BaseResponse {

    fun getError(): String? {
        return description
    }

    @Expose
    var description: String? = ""

    @Expose
    var key: String? = ""

    fun isSuccess(): Boolean {
        return key.isNullOrBlank()
    }
}
