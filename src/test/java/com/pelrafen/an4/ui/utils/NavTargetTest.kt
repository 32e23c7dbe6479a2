/*
 * Checks NavTarget.setBadge against a BadgesCounter: two inc calls on the Alerts route give a
 * badge of 2, a locked Events route turns a badge of 5 into 0, and an uncounted Actions target
 * comes back as the very same instance.
 */
package com.pelrafen.an4.ui.utils

import com.pelrafen.an4.utils.BadgesCounter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class NavTargetTest {
    @Test
    fun setBadgeCopiesCountedTargetsAndLeavesOthers() {
        val counter = BadgesCounter()
        counter.inc(NavTarget.Alerts().route)
        counter.inc(NavTarget.Alerts().route)
        counter.lock(NavTarget.Events().route)
        val actions = NavTarget.Actions()

        assertEquals(NavTarget.Alerts(badge = 2), NavTarget.Alerts().setBadge(counter))
        // A locked counter reads as no badge.
        assertEquals(NavTarget.Events(badge = 0), NavTarget.Events(badge = 5).setBadge(counter))
        assertSame(actions, actions.setBadge(counter))
    }
}
