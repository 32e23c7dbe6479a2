/*
 * Adds an email to the inherited client id, access token and locale.
 */
package com.pelrafen.an3.model.cloud;

import com.google.gson.annotations.Expose;

public class LoginDataVk extends LoginDataFb {

    @Expose()
    public String email;
}
