/*
 * Describes one widget bound to a server and to one entity, either a macro or a camera, and copies
 * the ids and names it needs from them. The empty constructor leaves the -1 and empty defaults in
 * place.
 */
package com.pelrafen.an3.model

class WidgetData {
    var _id: Int = -1
    var action: String = ""
    var serverId: Long = -1
    var entityId: String = ""
    var entityName: String = ""
    var serverName: String = ""
    var color: Int = 4095

    constructor()

    override fun toString(): String {
        return _id.toString() + ", " + action + ", " + serverId + ", " + serverName + ", " + entityId + ", " + entityName
    }

    /**
     * Both entity constructors copy the server id and name in the same way, and only the entity
     * source differs; the macro's id comes from its id() call.
     */
    constructor(_id: Int, action: String, server: Server, macro: MacroAction) {
        this._id = _id
        this.action = action
        serverId = server.id
        serverName = server.name
        entityId = macro.id()
        entityName = macro.name
    }

    constructor(_id: Int, action: String, server: Server, camera: Camera) {
        this._id = _id
        this.action = action
        serverId = server.id
        serverName = server.name
        entityId = camera.id
        entityName = camera.name
    }
}
