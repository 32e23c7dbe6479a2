/*
 * An event from the server, turned into the Event interface: cameraId returns objectId, not camId,
 * getType returns the same id as id(), and time() parses ts afresh on each call; List holds the
 * exposed events array.
 */
package com.pelrafen.an3.model.intellect;

import com.pelrafen.an3.model.Event;
import com.google.gson.annotations.Expose;

import java.text.ParseException;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class IntellectEvent implements Event {

    public String objectId;
    public String camId;
    public String description;
    public String id;
    public String params0;
    public String params1;
    public String params2;
    public String params3;
    public String addInfo;
    public String ts;

    @NotNull
    @Override
    public String id() {
        return id;
    }

    @NotNull
    @Override
    public String description() {
        return description;
    }

    @NotNull
    @Override
    public String cameraId() {
        return objectId;
    }

    @Override
    public long time() {
        try {
            return new IntellectDateTime(ts).getDateUtc();
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparsable ts reports time 0.
            return 0;
        }
    }

    @NotNull
    @Override
    public String getType() {
        return id;
    }

    public static class List {
        @Expose
        public ArrayList<IntellectEvent> events = new ArrayList<>();
    }

}
