/*
 * Login request body for email and password; clientId is a fixed default, and locale is the JVM
 * default language captured at construction, e.g. "en".
 */
package com.pelrafen.an3.model.cloud;

import com.google.gson.annotations.Expose;

import java.util.Locale;

public class LoginData {
    @Expose()
    public String clientId = "desktop.vms.client";

    @Expose()
    public String email;

    @Expose()
    public String password;

    @Expose()
    public String locale = Locale.getDefault().getLanguage();

    public LoginData(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
