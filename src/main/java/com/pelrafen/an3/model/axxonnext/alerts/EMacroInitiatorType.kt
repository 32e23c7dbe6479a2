package com.pelrafen.an3.model.axxonnext.alerts

/**
 * Names double as name() strings, so keep spellings such as MIT_KEEP_ALIVE_ITERRUPT exactly as
 * they stand.
 */
enum class EMacroInitiatorType {
    MIT_DETECTOR_EVENT, //Событие детектора
    MIT_TIMEZONE_EVENT, //Временное событие
    MIT_ALERT, //Тревожные события
    MIT_IP_DEVICE_STATE_EVENT, //Событие устройства IP
    MIT_WRITE_ARCHIVE_EVENT, //Событие записи в архив
    MIT_RELAY_EVENT, //Событие реле
    MIT_PTZ_EVENT, //Событие PTZ
    MIT_AUDIT_EVENT, //Событие аудита
    MIT_VOLUME_HEALTH_EVENT, //Событие работоспособности диска архива
    MIT_MANUAL, //Ручное событие
    MIT_TIMEOUT, //Тайм-аут
    MIT_AUTO, //Авто
    MIT_KEEP_ALIVE_ITERRUPT, //Сохранить живым прерывание
    MIT_TEXT_EVENT, //Текстовое событие
    MIT_HOST_STATUS, //Статус хоста
    /**
     * Arm state event
     */
    MIT_ARM_STATE_EVENT,
    MIT_FACE_DETECTED_EVENT, //Событие обнаружения лица
    /**
     * Plate detected event
     */
    MIT_PLATE_DETECTED_EVENT,
    MIT_STATISTICS_EVENT, //Событие статистики
    MIT_DETECTOR_INSTABILITY, //Нестабильность событий детектора
    MIT_KEEPALIVE, //Сохранить в живых
    MIT_MACRO, //Макро
    MIT_UNKNOWN, //Неизвестный
}
