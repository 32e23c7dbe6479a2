/*
 * Token login body like LoginDataFb, but with tokenType and expiresIn preset as strings that can
 * be overwritten before serialization.
 */
package com.pelrafen.an3.model.cloud;

import com.google.gson.annotations.Expose;

import java.util.Locale;

public class LoginDataGp {

    @Expose()
    public String clientId;

    @Expose()
    public String accessToken;

    @Expose()
    public String tokenType = "Bearer";

    @Expose()
    public String expiresIn = "3599";

    @Expose()
    public String locale = Locale.getDefault().getLanguage();
}
