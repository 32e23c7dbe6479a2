package com.pelrafen.an3.model.axxonnext.alerts

enum class ESeverity {
    SV_UNCLASSIFIED, //Уровень опасности тревоги не определен
    SV_FALSE, //событие ложно, не является серьезным,
    SV_NOTICE, //ошибка, но программное обеспечение может полностью восстановить и продолжать нормальную работу,
    SV_WARNING, //серьезная ошибка, которая может вызвать сбой в работе запущенной системы,
    SV_ALARM, //фатальная ошибка, после которой продолжение нормального функционирования невозможно;
    ;

    /**
     * Maps by position, so Severity needs the same order. Fewer constants there throws an index
     * exception.
     */
    fun toSeverity(): Severity {
        return Severity.values()[this.ordinal]
    }
}
