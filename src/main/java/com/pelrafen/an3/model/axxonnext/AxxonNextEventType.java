/*
 * Lists event and detector type names; the names mix camelCase, PascalCase and snake_case.
 */
package com.pelrafen.an3.model.axxonnext;

public enum AxxonNextEventType {
    alert, oneLine, SceneChange, QualityDegraded, Disconnected, MotionDetected, AudioNull, AudioNoise,
    AudioSignal, Ray, bodyTemperature,
    //Detector
    CrossLine, CrossOneLine, comeInZone, lostObject, outOfZone, longInZone, moveInZone, stopInZone,
    StoppingInZone, Motion,
    DisapearanceInZone, AbandonedObject, PositionChange,
    //Event
    CameraBlindDetected, userAlert,
    faceAppeared, SceneChangeDetected, NullAudioDetection, SignalAudioDetection, NullAudio,
    SignalAudio,
    Embedded, NoiseAudio,

    plateRecognized, plateUnrecognized,
    SmokeDetected, FireDetected,
    ImageDegradation, BlurredDegradation, CompressedDegradation,
    listed_face_detected, listed_lpr_detected,
    Face, QueueDetected, TargetList, PeopleIn, PeopleOut, MotionAlarm, VideoAnalytics,
    DigitalInput,
    /**
     * Constants match case-sensitively, so motion and Motion above are distinct values; ordinals
     * follow declaration order, so a constant inserted earlier shifts the ordinal of every later
     * one.
     */
    Relay, ObjectIsLoitering, ObjectsInside, motion, PIR, linedetection
}
