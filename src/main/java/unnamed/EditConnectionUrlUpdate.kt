package unnamed

import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.ui.edit_connection.EditConnectionModel
import com.pelrafen.an4.ui.edit_connection.EditConnectionState
import okhttp3.HttpUrl.Companion.toHttpUrl

class EditConnectionUrlUpdate(
    private val model: EditConnectionModel,
) {
    suspend operator fun invoke(connection: ConnectionEntity) {
        connection.apply {
            // url here is still the connection's field and must be a valid http or https URL, or
            // toHttpUrl throws.
            val httpUrl = url.toHttpUrl()
            // Credentials and fragment are stripped from the shown URL; the credentials go to
            // separate fields instead.
            val url = httpUrl
                .newBuilder()
                .username("")
                .password("")
                .fragment(null)
                .build()
                .toString()
            model._state.value = EditConnectionState(
                name = name,
                url = url,
                user = httpUrl.username,
                passw = httpUrl.password
            )
        }
    }
}
