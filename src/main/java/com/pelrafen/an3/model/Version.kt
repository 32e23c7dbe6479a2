package com.pelrafen.an3.model

private val newVersionOffset = listOf(1, 0, 0, 0)

// Rebases axxonOneVersion onto anVersionOfFirstAO minus newVersionOffset, component by component.
fun convertVersionToNewBase(anVersionOfFirstAO: String, axxonOneVersion: String): String {
    val axxonOneSplitted = axxonOneVersion.splitToInts()
    val anSplitted = anVersionOfFirstAO.splitToInts()

    return anSplitted
        .zip(newVersionOffset) { major, minor -> major - minor }
        .zip(axxonOneSplitted) { major, minor -> major + minor }
        .joinToString(".")
}

/**
 * Slashes count as dots, and a non-numeric part makes toInt throw NumberFormatException.
 */
private fun String.splitToInts(): List<Int> = trim().replace("/", ".").split(".").map { it.toInt() }
