package com.pelrafen.an4.ui.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import org.junit.Assert.assertEquals
import org.junit.Test

class ZoomOffsetTest {
    @Test
    fun panStaysInsideTheZoomedContent() {
        val container = Size(100f, 100f)
        val centre = Offset(50f, 50f)
        // Content no larger than the container stays centred whatever the pan.
        val fitted = calculateNewOffset(Offset.Zero, container, container, centre, 1f, 1f, Offset(30f, -30f))
        assertEquals(0f, fitted.x, 0f)
        assertEquals(0f, fitted.y, 0f)
        // Twice the container's size: the pan stops at half the overhang, 50 px each way.
        val zoomed = calculateNewOffset(Offset.Zero, container * 2f, container, centre, 1f, 2f, Offset(80f, -80f))
        assertEquals(50f, zoomed.x, 0f)
        assertEquals(-50f, zoomed.y, 0f)
    }
}
