package com.pelrafen.an3.model.axxonnext.alerts

/**
 * Renaming a constant changes its name() string and what valueOf accepts.
 */
enum class EActionExecutionPhase {
    AEP_STARTED, //Фаза запуска
    AEP_COMPLETED, //Фаза завершения
    AEP_INTERRUPTED, //Фаза прерывания
    AEP_FAILED, //Фаза отказа
}
