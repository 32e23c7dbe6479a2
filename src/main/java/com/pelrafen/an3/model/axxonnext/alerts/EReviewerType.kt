/*
 * Maps each constant to the ReviewerType constant at the same ordinal.
 */
package com.pelrafen.an3.model.axxonnext.alerts

enum class EReviewerType {
    RT_SYSTEM, //Система
    RT_USER, //Пользователь
    ;

    fun toReviewerType(): ReviewerType {
        return ReviewerType.values()[this.ordinal]
    }
}
