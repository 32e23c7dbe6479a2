/*
 * Token login body carrying a client id, an access token, and the JVM default language as locale.
 */
package com.pelrafen.an3.model.cloud;

import com.google.gson.annotations.Expose;

import java.util.Locale;

public class LoginDataFb {

    @Expose()
    public String clientID;

    @Expose()
    public String accessToken;

    @Expose()
    public String locale = Locale.getDefault().getLanguage();
}
