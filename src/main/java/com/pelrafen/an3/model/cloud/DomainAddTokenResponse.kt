/*
 * Adds an exposed token field to the shared success and error fields.
 */
package com.pelrafen.an3.model.cloud

import com.google.gson.annotations.Expose

class DomainAddTokenResponse : BaseResponse(){
    @Expose
    var token: String?= ""
}
