/*
 * Lists the two initiator kinds, a user or a macro.
 */
package com.pelrafen.an3.model.axxonnext.alerts

enum class EInitiatorType {
    AIT_USER, //Пользователь
    AIT_MACRO, //Макрос
}
