/*
 * Fixed set of detector kinds. Constant names keep their mixed casing, e.g. moveInZone and
 * lostObject start lowercase, so lookups by name such as valueOf must match the exact spelling.
 * QualityDegradation_v2 is a separate constant from QualityDegradation.
 */
package com.pelrafen.an3.model.axxonnext

enum class DetectorType {
    SceneDescription,
    CrossOneLine,
    moveInZone,
    StopInZone,
    ComeInZone,
    OutOfZone,
    LongInZone,
    lostObject,
    LprDetector,
    TvaFaceDetector,
    PeopleCounter,
    QueueDetector,
    FireDetector,
    SmokeDetector,
    NeuroCounter,
    SceneChange,
    QualityDegradation,
    QualityDegradation_v2,
    BlurredDegradation,
    CompressedDegradation,
    MotionDetection,
    NullAudioDetection,
    SignalAudioDetection,
    NoiseAudioDetection,
    PoseDetector,
    RecumbentDetector,
    SitDownDetector,
    HandsUpDetector,
    ActiveShooterDetector,
    WaterLevelDetector,
    HandRailDetector,
    PeopleCountDetectorBySkeleton,
    PeopleDistanceDetector,
    PoseMaskingDetector
}
