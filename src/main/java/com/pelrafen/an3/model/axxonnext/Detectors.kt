/*
 * Wraps a list of Detector entries as one object.
 */
package com.pelrafen.an3.model.axxonnext

data class Detectors(
    val detectors: List<Detector>,
)
