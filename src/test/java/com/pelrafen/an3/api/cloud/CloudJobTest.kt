package com.pelrafen.an3.api.cloud

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import com.pelrafen.an4.App
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeCloudAccount
import com.pelrafen.standin.StandInServer
import com.pelrafen.standin.cloud.CloudServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// From the app's start: a stored cloud account whose access token has run out; the app refreshes the tokens,
// lists the account's domains and connects the online one as a server (the stand-in next server, with the cloud's
// token), whose menu is the cloud menu.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CloudJobTest {
    @get:Rule
    val compose = appComposeRule()

    @Test
    fun aStoredAccountRefreshesItsTokensAndConnectsItsDomain() = StandInServer.start("next", 0).use { next ->
        StandInServer.start("cloud", 0).use { cloud ->
            (cloud.kind() as CloudServer).setNextServer(next.url())
            val id = storeCloudAccount(cloud.url(), "user@example.com", "secret")
            val account = { runBlocking(Dispatchers.IO) { App.component.db().accounts().get(id)!! } }
            val expired = account().accessToken
            (cloud.kind() as CloudServer).expireAccessTokens()
            compose.launchApp {
                val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
                compose.settle { compose.onAllNodesWithText("NextServer 4.12.0.0").fetchSemanticsNodes().isNotEmpty() }
                assertEquals(6, compose.onAllNodes(tabs).fetchSemanticsNodes().size)
                // once: the next server takes the new access token
                assertEquals(1, cloud.commands().named("cloud.refresh").size)
                assertNotEquals(expired, account().accessToken)
                // domain 1 "Office" is the current server, stored as a cloud server of the account
                assertEquals(1_000_001L, App.component.prefs().serverId)
                val office = runBlocking(Dispatchers.IO) { App.component.db().servers().getSync(1_000_001L)!! }
                assertEquals("Office", office.name)
                assertEquals(id, office.cloudAccountId)
            }
        }
    }
}
