/*
 * Models a tree of camera groups whose fields are mapped by Gson annotations. withParent and
 * addChild link a child to its parent, append it to the parent's children and re-sort them by
 * brief. The name falls back from brief to description to a placeholder. Equality and hashing use
 * brief, description, id and count but not the tree links.
 */
package com.pelrafen.an3.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Group implements CamerasContainer {
    public final static String ROOT_GROUP_ID = "root";

    @Expose
    @SerializedName("Brief")
    private String brief = ROOT_GROUP_ID;

    @Expose
    @SerializedName("Description")
    private String description = "";

    @Expose
    @SerializedName("Id")
    private String id = ROOT_GROUP_ID;

    /**
     * Stays -1 unless setCamerasCount or deserialization sets it.
     */
    @Expose
    @SerializedName("ObjectCount")
    private int count = -1;

    @Expose
    @SerializedName("groups")
    private List<Group> childs = new ArrayList<>();

    /**
     * Set only through withParent.
     */
    private Group parent;

    private int level = 0;

    public Group withId(String id) {
        this.id = id;
        return this;
    }

    public Group withBrief(String brief) {
        this.brief = brief;
        return this;
    }

    public Group withParent(Group parent) {
        // A null parent leaves the group unchanged. Calling this twice with the same parent adds
        // the group twice to that parent's children, and a previous parent's list is not updated.
        if (parent == null) {
            return this;
        }

        this.parent = parent;
        parent.childs.add(this);
        // The whole child list is re-sorted on every insertion, so adding n children runs n sorts.
        parent.sortChilds();
        return this;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int level() {
        return level;
    }

    public List<Group> childs() {
        return childs;
    }

    public Group parent() {
        return parent;
    }

    public boolean hasParent() {
        return parent() != null;
    }

    private void sortChilds() {
        Collections.sort(childs, Group::compareByBrief);
    }

    public static int compareByBrief(Group a, Group b) {
        return Sorting.smartCompareNames(a.brief, b.brief);
    }

    @Override
    public String id() {
        return this.id;
    }

    @Override
    public String getName() {
        // For example, brief "" with description "Lobby" gives "Lobby"; if both are null or empty
        // the result is "[no name]".
        if (brief != null && !brief.isEmpty()) {
            return brief;
        } else if (description != null && !description.isEmpty()) {
            return description;
        } else {
            return "[no name]";
        }
    }

    public String getDescription() {
        // Returns empty when the description is already used as the name, so it is not shown
        // twice.
        if (getName().equals(description)) {
            return "";
        }
        return description;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int hashCode() {
        // Sums the hashes of id, name and count. Name comes from brief and description, so equal
        // groups hash equally. id must be non-null.
        int hash = id().hashCode();
        hash += getName().hashCode();
        hash += getCount();
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Group other = (Group) obj;
        return StringUtils.equals(this.brief, other.brief)
                && StringUtils.equals(this.description, other.description)
                && StringUtils.equals(this.id(), other.id())
                && this.getCount() == other.getCount();

    }

    @Override
    public String toString() {
        return "" + brief + ", " + description + ", members=" + getCount() + ", children=" + childs.size();
    }

    public void setCamerasCount(int i) {
        count = i;
    }

    public void addChild(Group child) {
        // Delegates to the child's withParent, which links both directions and sorts this group's
        // children.
        if (child != null) {
            child.withParent(this);
        }
    }
}
