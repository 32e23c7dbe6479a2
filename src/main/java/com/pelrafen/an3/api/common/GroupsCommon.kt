/*
 * Base for group APIs. It keeps two mutable maps linking group and camera ids, flattens a group
 * tree into a single level, and looks up a group anywhere under a tree root.
 */
package com.pelrafen.an3.api.common

import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.Group
import unnamed.PatternSeparator

abstract class GroupsCommon: ClientApi.Groups {
    var groupToCamerasMap : MutableMap<String, MutableSet<String>> = mutableMapOf()
    var cameraToGroupsMap: MutableMap<String, MutableSet<String>> = mutableMapOf()

    override open suspend fun groups(noCache: Boolean): List<Group> {
        throw RuntimeException("NotImplemented")
    }

    open fun getGroupsContainsCamera(cameraId: String?) : List<Group> {
        throw RuntimeException("NotImplemented")
    }

    open fun getCamerasOfGroup(groupId: String?) : List<Camera> {
        throw RuntimeException("NotImplemented")
    }

    /**
     * For example, given root → A → B → C, the result's children are B (level 1) and C (level 2,
     * brief "B ➔ C"). A gets level 0 but is not added.
     */
    fun asLinearGroup(treeRoot: Group?): Group {
        val root = Group()
        toLinearGroupRecursive(root, treeRoot, 0)
        return root
    }

    /**
     * Returns null if either argument is null, and returns `treeRoot` itself when its id matches.
     * Otherwise it returns whatever the search leaves in `result`.
     */
    fun findChildById(treeRoot: Group?, id: String?) : Group? {
        val search = PatternSeparator(5, false)
        if (treeRoot == null || id == null) {
            return null
        }
        if (treeRoot.id() == id) return treeRoot
        search.result = null
        // Search covers only the subtree under treeRoot
        search.search(treeRoot, id)

        return search.result as Group?
    }

    companion object {
        /**
         * Each node's level is set to its depth. Nodes at depth 1 or more are added to `root`, and
         * nodes at depth 2 or more get a brief of "parent ➔ child".
         */
        private fun toLinearGroupRecursive(root: Group?, group: Group?, deep: Int) {
            root ?: return
            group ?: return
            for (child in group.childs()) {
                child.setLevel(deep)
                if (deep > 1) {
                    child.withBrief(group.name + " \u2794 " + child.name)
                }
                if (deep > 0) {
                    root.addChild(child)
                }
                toLinearGroupRecursive(root, child, deep + 1)
            }
        }
    }
}
