/*
 * Builds, in its initializer, the ordered list of containers that pairs a display name and a
 * numeric id with one or more AxxonNextEventType values. Groups take their name from a string
 * resource and several enum values, while single types take their name from
 * StringUtils.translateAlarmEventType for the AxxonNext server kind. Ids come from the list size
 * at the time of each add, so they follow the order of the calls in init.
 */
package com.pelrafen.an4.utils

import android.content.Context
import com.pelrafen.an3.model.ServerKind
import com.pelrafen.an3.model.axxonnext.AxxonNextEventType
import com.pelrafen.an4.R

/**
 * Список типов событий AN для настроек игнорирования.
 * Каждый контейнер описывает либо один тип события (элемент перечисления),
 * либо группу типов под одним именем и порядковым номером.
 */
class AxxonNextEventSmartType(val context: Context) {

    /**
     * Inner class, so each container keeps a reference to the enclosing instance; both
     * constructors overwrite all three fields, so the defaults only last until a constructor body
     * runs.
     */
    inner class Container {
        var id = -1
        var name = ""
        var eventTypes: List<AxxonNextEventType> = mutableListOf()

        constructor(id: Int
            , context: Context
            , nameStrResId: Int
            , vararg eventTypes: AxxonNextEventType) {
            this.id = id
            // Resolves the resource once, at creation, through the context argument.
            name = context.getString(nameStrResId)
            // Copies the vararg array into a read-only list, replacing the mutable default.
            this.eventTypes = eventTypes.toList()

        }

        /**
         * Used for single event types whose name is already translated.
         */
        constructor(id: Int
            , name: String
            , vararg eventTypes: AxxonNextEventType) {
            this.id = id
            this.name = name
            this.eventTypes = eventTypes.toList()

        }
    }

    /**
     * Ids stay equal to position plus one only while entries are added through the two helpers
     * below and nothing is removed or reordered.
     */
    var containers = mutableListOf<Container>()

    /**
     * The call order fixes the ids: the six groups get ids 1 to 6, so the technical alert that
     * follows is 7 and the user alert 8; inserting or moving a call shifts the id of every later
     * container.
     */
    init {

        //семейство типов аудио
        addGroup(R.string.event_null_audio_detection,
            AxxonNextEventType.AudioNull,
            AxxonNextEventType.NullAudio,
            AxxonNextEventType.NullAudioDetection,
        )

        addGroup(R.string.event_signal_audio_detection,
            AxxonNextEventType.SignalAudio,
            AxxonNextEventType.AudioSignal,
            AxxonNextEventType.SignalAudioDetection,
        )

        addGroup(R.string.event_audio_noise,
            AxxonNextEventType.AudioNoise,
            AxxonNextEventType.NoiseAudio,
        )



        //пересечение линии
        addGroup(R.string.event_cross_line,
            AxxonNextEventType.oneLine,
            AxxonNextEventType.CrossLine,
            AxxonNextEventType.CrossOneLine,
            AxxonNextEventType.linedetection,
        )

        addGroup(
            R.string.event_image_degradation,
            AxxonNextEventType.QualityDegraded,
            AxxonNextEventType.ImageDegradation,
            )

        addGroup(R.string.event_motion_detected,
            AxxonNextEventType.MotionDetected,
            AxxonNextEventType.motion,
            AxxonNextEventType.PIR,
            AxxonNextEventType.MotionAlarm,
        )

        //техническая тревога
        addEventType(AxxonNextEventType.alert)

        //событие пользователя
        addEventType(AxxonNextEventType.userAlert)

        addEventType(AxxonNextEventType.SceneChange)

        //нет сигнала с камеры
        addEventType(AxxonNextEventType.Disconnected)

        addEventType(AxxonNextEventType.Ray)

        //обнаружение высокой температуры
        addEventType(AxxonNextEventType.bodyTemperature)

        addEventType(AxxonNextEventType.lostObject)

        //заезд в зону
        addEventType(AxxonNextEventType.comeInZone)

        //выезд из зоны
        addEventType(AxxonNextEventType.outOfZone)

        //проникновение в зону надолго
        addEventType(AxxonNextEventType.longInZone)

        //обнаружение движения в зоне
        addEventType(AxxonNextEventType.moveInZone)

        //остановка в зоне
        addEventType(AxxonNextEventType.stopInZone)

        //исчезновение в зоне
        addEventType(AxxonNextEventType.DisapearanceInZone)

        //остановка в зоне
        addEventType(AxxonNextEventType.StoppingInZone)

        addEventType(AxxonNextEventType.Motion)

        addEventType(AxxonNextEventType.AbandonedObject)

        //смена позиции камеры
        addEventType(AxxonNextEventType.PositionChange)

        //обнаружение помехи
        addEventType(AxxonNextEventType.CameraBlindDetected)

        //лицо появилось в кадре
        addEventType(AxxonNextEventType.faceAppeared)

        //обнаружение изменение кадра
        addEventType(AxxonNextEventType.SceneChangeDetected)

        addEventType(AxxonNextEventType.Embedded)

        //распознавание госномеров
        addEventType(AxxonNextEventType.plateRecognized)

        // From here on each type gets its own container with the translated enum name;
        // ObjectsInside, added last, gets the highest id.
        addEventType(AxxonNextEventType.SmokeDetected)
        addEventType(AxxonNextEventType.FireDetected)
        addEventType(AxxonNextEventType.BlurredDegradation)
        addEventType(AxxonNextEventType.CompressedDegradation)

        addEventType(AxxonNextEventType.PeopleIn)
        addEventType(AxxonNextEventType.PeopleOut)
        addEventType(AxxonNextEventType.listed_face_detected)
        addEventType(AxxonNextEventType.listed_lpr_detected)
        addEventType(AxxonNextEventType.QueueDetected)
        addEventType(AxxonNextEventType.VideoAnalytics)
        addEventType(AxxonNextEventType.DigitalInput)
        addEventType(AxxonNextEventType.Relay)
        addEventType(AxxonNextEventType.ObjectIsLoitering)
        addEventType(AxxonNextEventType.ObjectsInside)
    }

    private fun addEventType(eventType: AxxonNextEventType) {
        val name = StringUtils.translateAlarmEventType(ServerKind.AxxonNext, eventType.name, context.resources)
        // The id is the list size plus one, e.g. 7 when six containers already exist, so ids start
        // at 1 and have no gaps.
        containers.add(Container(containers.size + 1, name, eventType))
    }

    private fun addGroup(stringId: Int, vararg eventType: AxxonNextEventType) {
        // The spread operator passes the vararg array on to the resource-based constructor.
        containers.add(Container(containers.size + 1, context, stringId, *eventType))
    }

}
