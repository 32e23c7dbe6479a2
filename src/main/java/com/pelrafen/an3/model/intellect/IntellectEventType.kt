package com.pelrafen.an3.model.intellect

/** Event types of an intellect server; [serverName] is the event's id as the server sends it. */
enum class IntellectEventType(val serverName: String) {
    RecordOff("RECORD_OFF"),
    RecordOn("RECORD_ON"),
    RecordOnDiskStopped("RECORD_ON_DISK_STOPPED"),
    RecordOnDiskStarted("RECORD_ON_DISK_STARTED"),
    PlayingStart("PLAYING_START"),
    HarddiskRec("HARDDISK_REC"),
    AlarmEnd("ALARM_END"),
    AlarmStart("ALARM_START"),
    Alarm("ALARM"),
    ActionExecuted("ACTION_EXECUTED"),
    Armed("ARMED"),
    Disarmed("DISARMED");

    companion object {
        /** Throws IllegalArgumentException for a name that no type has, as valueOf does. */
        fun valueByName(name: String): IntellectEventType =
            entries.firstOrNull { it.serverName == name } ?: throw IllegalArgumentException(name)
    }
}
