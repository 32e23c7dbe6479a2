package com.pelrafen.an3.model.axxonnext.alerts

/**
 * Names double as name() strings, so renaming a constant changes what valueOf accepts.
 */
enum class ERuleActionType {
    /**
     * Write to archive action
     */
    RAT_WRITE_ARCHIVE,
    RAT_RAISE_ALERT, //Поднять тревогу
    RAT_SWITCH_RELAY, //Переключить переключающее действие
    /**
     * Go to preset action
     */
    RAT_GOTO_PRESET,
    RAT_VOICE_NOTIFICATION, //Действие голосового уведомления
    RAT_EMAIL_NOTIFICATION, //Действие по уведомлению по электронной почте
    RAT_SMS_NOTIFICATION, //Действие по уведомлению по SMS
    RAT_GUI, //Действие графического интерфейса пользователя
    RAT_ARM_STATE, //Действие состояния постановки на охрану
    RAT_MM_EXPORT, //Экспорт файлов
    RAT_SINK_AUDIO_NOTIFICATION, //Действие по уведомлению преобразования текста в речь
    /**
     * Group action
     */
    RAT_GROUP_ACTION,
    RAT_SPECIAL_ACTION, //Специальное действие
    RAT_REPLICATION, //Действие репликации
    RAT_SERVICE_STATE, //Остановить/запустить службу
    RAT_CONFIGURE_ACTION, //Настроить действие
    /**
     * Invoke macro action
     */
    RAT_INVOKE_MACRO_ACTION,
    RAT_WEB_QUERY_ACTION, //Веб-запрос действия
    RAT_UNKNOWN, //Неизвестный
}
