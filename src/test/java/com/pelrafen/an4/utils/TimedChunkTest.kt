/*
 * Checks that timedChunk turns the values a flow emits within one 300 ms period into one list, and
 * that periods with no values add nothing.
 */
package com.pelrafen.an4.utils

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TimedChunkTest {
    // the push service batches messages this way before it shows them
    @Test
    fun valuesOfOnePeriodComeAsOneListAndEmptyPeriodsGiveNothing() = runBlocking {
        val chunks = flow {
            emit(1); emit(2)
            // This pause spans more than two periods, so 3 arrives in a later period, and no empty
            // lists appear between the two chunks.
            delay(700)
            emit(3)
        }.timedChunk(300.milliseconds).toList()
        assertEquals(listOf(listOf(1, 2), listOf(3)), chunks)
    }
}
