/*
 * Enumerates search modes; moving, staying, many, line and transition count as VMDA and share
 * moving as their base.
 */
package com.pelrafen.an3.model

enum class SearchType {
    none,
    detectors,
    face,
    auto,
    alerts,
    moving,
    staying,
    many,
    line,
    transition;

    fun isDetectors() = this == detectors

    fun isFace() = this == face

    fun isAuto() = this == auto

    fun isAlerts() = this == alerts

    fun isVmda() = listOf(moving, staying, many, line, transition).contains(this)

    /**
     * E.g. line gives moving, while face stays face.
     */
    fun getBase() = if (isVmda()) moving else this
}
