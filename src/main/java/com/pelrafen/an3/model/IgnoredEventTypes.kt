/*
 * Fixed top-level list of event type names that callers can check for membership.
 */
package com.pelrafen.an3.model

val ignoredEventTypes = listOf(
    "MotionMask",
    "TargetList",
    "BinaryMask",
    "ObjectCountMask",
    "QueueMask",
    "ColorMask",
    "PrivateMask",
    "SmokeMask",
    "HumanBoneTargetList",
    "ObjectDescriptorEvent"
)
