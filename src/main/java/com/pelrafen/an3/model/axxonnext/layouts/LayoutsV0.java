/*
 * Gson model of a layout read from snake_case JSON keys: id, name, display name, version and its
 * cells.
 */
package com.pelrafen.an3.model.axxonnext.layouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class LayoutsV0 {

    @SerializedName("layout_id")
    @Expose()
    public String layoutId;

    @SerializedName("name")
    @Expose()
    public String name;

    @SerializedName("display_name")
    @Expose()
    public String displayName;

    @SerializedName("version")
    @Expose()
    public Integer version;

    /**
     * Stays an immutable empty list when the key is absent, so reads need no null check, but
     * adding to it throws.
     */
    @SerializedName("cells")
    @Expose()
    public List<Cell> cells = Collections.emptyList();

}
