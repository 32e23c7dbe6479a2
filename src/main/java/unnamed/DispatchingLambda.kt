package unnamed

import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

import androidx.datastore.preferences.core.PreferencesSerializer

/**
 * Runs block and shapes its result by caseIndex: most cases discard the value and return true,
 * case 3 expects a list, case 8 a file, and the rest a number.
 */
class DispatchingLambda(
    val caseIndex: Int,
    val block: () -> Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> { block(); true }
            1 -> { block(); true }
            2 -> { block(); true }
            3 -> {
                // A peer-verification failure while block runs yields an empty list instead of
                // propagating.
                try {
                    block() as List<*>
                } catch (e: SSLPeerUnverifiedException) { emptyList<Any?>() }
            }
            4 -> { block(); true }
            5 -> { block(); true }
            6 -> { block(); true }
            7 -> { block(); true }
            8 -> {
                val file = block() as File
                // Throws IllegalStateException unless the file's extension equals the Preferences
                // serializer's extension.
                check(file.extension == PreferencesSerializer.fileExtension) {
                    "File extension for file: $file does not match required extension for Preferences file: ${PreferencesSerializer.fileExtension}"
                }
                file
            }
            // Cases 9 and 10 clamp to 0..1, so 1.4 becomes 1.0; any other index returns 1.0 for
            // values of at least 1 and 0.3 otherwise, so 0.9 gives 0.3.
            9 -> (block() as Number).toFloat().coerceIn(0f, 1f)
            10 -> (block() as Number).toFloat().coerceIn(0f, 1f)
            else -> if ((block() as Number).toFloat() >= 1f) 1f else 0.3f
        }
    }
}
