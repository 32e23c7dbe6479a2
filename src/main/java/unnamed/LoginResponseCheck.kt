/*
 * Throws a LoginException carrying the response's error when the login response is unsuccessful.
 * Otherwise it returns with no effect.
 */
package unnamed

import com.pelrafen.an3.model.cloud.LoginResponse
import javax.security.auth.login.LoginException

internal class LoginResponseCheck(private val response: LoginResponse) {

    fun check() {
        if (!response.isSuccess())
            throw LoginException(response.getError())
    }
}
