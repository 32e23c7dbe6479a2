/*
 * Returns new DigestAuthCredentials built from the stored username and password each time this
 * suspend function is invoked.
 */
package unnamed

import io.ktor.client.plugins.auth.providers.DigestAuthCredentials

class DigestAuthCredentialsFactory(private val username: String, private val password: String) :
    suspend () -> DigestAuthCredentials {
    override suspend operator fun invoke() : DigestAuthCredentials = DigestAuthCredentials(username, password)
}
