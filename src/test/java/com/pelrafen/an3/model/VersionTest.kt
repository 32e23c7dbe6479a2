/*
 * Checks convertVersionToNewBase on two pairs; in the second pair the base version uses a slash,
 * yet the result is dotted.
 */
package com.pelrafen.an3.model

import org.junit.Assert.assertEquals
import org.junit.Test

class VersionTest {
    @Test
    fun rebasesEachComponentOntoTheFirstVersionLessTheOffset() {
        assertEquals("4.1.2.3", convertVersionToNewBase("4.0.0.0", "1.1.2.3"))
        assertEquals("4.5.0.1", convertVersionToNewBase("4.5/0.0", "1.0.0.1"))
    }
}
