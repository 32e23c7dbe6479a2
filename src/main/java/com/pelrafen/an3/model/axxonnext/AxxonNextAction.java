/*
 * A Gson model of a macro command, holding an id and a display name; equality and hashing use only
 * the id, and Response matches a JSON object that carries the macroCommands list.
 */
package com.pelrafen.an3.model.axxonnext;

import com.pelrafen.an3.model.MacroAction;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AxxonNextAction implements MacroAction {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;

    @Override
    public boolean equals(Object obj) {
        // The name is ignored, so two actions with the same id but different names are equal and
        // fall into one hash bucket.
        return obj instanceof AxxonNextAction && ((AxxonNextAction) obj).id().equals(this.id());
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String id() {
        return this.id;
    }

    @Override
    public String toString() {
        return "AxxonNextAction{" +
                "id='" + id + '\'' +
                ", name=" + name +
                '}';
    }

    /**
     * An inner, non-static class, so each Response instance is tied to an enclosing
     * AxxonNextAction.
     */
    public class Response {
        @SerializedName("macroCommands")
        @Expose
        public List<AxxonNextAction> macroCommands;
    }
}
