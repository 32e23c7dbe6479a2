/*
 * Only groups two static nested Gson models: ResponsesList, whose responses start as an empty
 * mutable list, and Response, with an id, first and last name, and photo200.
 */
package com.pelrafen.an3.model.cloud;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class LoginResponseVk {

    public static class ResponsesList {
        @Expose()
        public ArrayList<Response> responses = new ArrayList<>();
    }

    public static class Response {
        @Expose()
        public Integer id;

        @Expose()
        public String firstName;

        @Expose()
        public String lastName;

        @Expose()
        public String photo200;
    }
}
