package unnamed

import com.google.firebase.crashlytics.ktx.KeyValueBuilder

// Puts every entry of the build info map as a Crashlytics custom key (written from App's call)
class CrashKeysSetter(private val map: Map<String, Any>, private val index: Int) : (KeyValueBuilder) -> Unit {
    override fun invoke(builder: KeyValueBuilder) {
        map.forEach { (key, value) -> builder.key(key, value.toString()) }
    }
}
