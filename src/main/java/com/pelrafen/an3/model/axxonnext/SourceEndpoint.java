/*
 * Gson model of a video source endpoint with origin, long and short friendly names and state;
 * toString shows only the origin, built through BracketedStringAppender.
 */
package com.pelrafen.an3.model.axxonnext;

import com.google.gson.annotations.Expose;

import unnamed.BracketedStringAppender;

public class SourceEndpoint {

    @Expose()
    public String origin;

    @Expose()
    public String friendlyNameLong;

    @Expose()
    public String friendlyNameShort;

    @Expose()
    public String state;

    @Override
    public String toString() {
        return BracketedStringAppender.append("SourceEndpoint{origin='", origin, "'}");
    }
}
