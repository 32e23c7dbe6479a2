package com.pelrafen.an3.model.axxonnext.alerts

/**
 * Listed from unspecified up to maximum, so ordinal order follows priority.
 */
enum class EAlertPriority {
    ALERT_PRIORITY_UNSPECIFIED, // Приоритет тревоги не определен
    AP_MINIMUM, // Минимальный приоритет
    AP_LOW, // Низкий приоритет
    AP_MEDIUM, // Средний приоритет
    AP_HIGH, // Высокий приоритет
    AP_MAXIMUM, // Максимальный приоритет
}
