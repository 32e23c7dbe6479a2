package com.pelrafen.an3.model.axxonnext.alerts

enum class EState {
    ST_NONE, // Тревога без состояния
    ST_WANT_REACTION, // Запрос от реакции сервисов и модулей
    ST_WANT_PROCESSING, // Запросы обработки человеком
    ST_CLOSED; // Обработка закрыта

    /**
     * Maps by position, so State needs the same order and all four constants.
     */
    fun toState(): State {
        return State.values()[this.ordinal]
    }
}
