package unnamed

import com.pelrafen.an3.model.Group

/**
 * Depth-first search of a group tree by id, as GroupsCommon.findChildById uses it: search() leaves
 * the first group with that id in result.
 */
class PatternSeparator(private val kind: Int, private val found: Boolean) {
    var result: Any? = null

    fun search(group: Group?, id: String) {
        if (group == null || result != null) return
        if (group.id() == id) {
            result = group
            return
        }
        group.childs().forEach { search(it, id) }
    }
}
