package com.pelrafen.an4.ui.login

import com.pelrafen.an4.App
import com.pelrafen.an4.ui.edit_connection.waitFor
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.standin.StandInServer
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J2 and J3: the login model the app's component builds, against the stand-in next and cloud servers. Kept
// with the launcher (stubs/start) until App is in the build, as part B's StartTest.
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun directLoginStoresTheServerAndAWrongPasswordFails() {
        val standIn = StandInServer.start("next", 0)
        try {
            val model = App.component.loginViewModel()
            model.setLoginType(LoginType.LOCAL)
            model.setUrlDirect(standIn.url())
            model.setUserDirect("root")
            model.setPaswDirect("wrong")
            model.login()
            waitFor { model.state.value?.loadingDirect is Loading.Error }
            model.setPaswDirect("root")
            model.login()
            waitFor { model.state.value?.loadingDirect is Loading.Success }
            val prefs = App.component.prefs()
            val stored = App.component.db().servers().getSync(prefs.serverId)!!
            assertEquals(standIn.url().toHttpUrl().port, stored.url.toHttpUrl().port)
        } finally {
            standIn.close()
        }
    }

    @Test
    fun cloudLoginAsksForTheOneTimeCode() {
        val standIn = StandInServer.start("cloud", 0)
        try {
            val model = App.component.loginViewModel()
            model.setLoginType(LoginType.CLOUD)
            model.setCloudUrl(standIn.url())
            model.setUserCloud("otp@example.com")
            model.setPaswCloud("secret")
            model.login()
            waitFor { model.state.value?.otpMethod != OtpMethod.None || model.state.value?.loadingCloud is Loading.Error }
            assertTrue(model.state.value.toString(), model.state.value?.otpMethod != OtpMethod.None)
            model.setOtpCode("123456")
            waitFor { model.state.value?.loadingCloud is Loading.Success }
            val account = App.component.db().accounts().get(App.component.prefs().cloudAccountId)!!
            assertEquals("otp@example.com", account.username)
            assertTrue(account.accessToken.isNotEmpty())
        } finally {
            standIn.close()
        }
    }
}
