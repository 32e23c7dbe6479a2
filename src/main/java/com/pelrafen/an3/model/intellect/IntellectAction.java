/*
 * A macro action read through Gson, whose JSON description maps onto name; equality and hashing
 * use id alone, so two actions with the same id but different names count as one in a set.
 */
package com.pelrafen.an3.model.intellect;

import com.pelrafen.an3.model.MacroAction;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntellectAction implements MacroAction {

    @Expose
    @SerializedName("id")
    public String id = "";

    @Expose
    @SerializedName("description")
    public String name = "";

    /**
     * Boxed, so it stays null when the JSON has no hidden key.
     */
    @Expose
    @SerializedName("hidden")
    public Boolean hidden;

    @Override
    public String id() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntellectAction && ((IntellectAction) obj).id().equals(id());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0.
        return id() == null ? 0 : id().hashCode();
    }

    @Override
    public String toString() {
        return "IntellectAction{" +
                "_id='" + id + '\'' +
                ", description='" + name + '\'' +
                '}';
    }

}
