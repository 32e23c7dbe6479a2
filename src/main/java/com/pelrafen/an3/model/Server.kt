/*
 * Models one video server, either entered locally, listed from the cloud, or a demo, with its URL,
 * credentials, origin, online state and version string. The factory methods in the companion build
 * instances and choose the id range that later tells the origin apart. The companion also holds
 * the product name aliases: they must be set before versions are parsed, and the version setter,
 * kind and all version checks depend on them. Version checks take the last token of the stored
 * version string and compare it part by part against fixed thresholds.
 */
package com.pelrafen.an3.model

import com.pelrafen.an3.api.util.Base64
import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an3.model.axxonnext.OnlineState
import com.pelrafen.an3.model.cloud.DomainEntry
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.URI
import kotlin.math.abs

class Server {

    enum class Origin {
        UNKNOWN,
        CLOUD,
        LOCAL,
        DEMO
    }

    companion object {

        /**
         * Cloud ids are the domain id plus this offset, e.g. domain 42 becomes id 1000042, which
         * cloudDomainId turns back into 42.
         */
        const val cloudIdOffset = 1000000
        private const val demoIdOffset = 1000
        const val INVALID_ID = -1L

        /**
         * Each alias list always begins with these defaults, including after setServerNameAliases
         * replaces the lists.
         */
        private var serverNameAxxonNextAliasDefault: String = "AxxonOne"
        private var serverNameIntellectAliasDefault: String = "Intellect"

        private var serverNameAxxonNextAlias: List<String> = listOf(serverNameAxxonNextAliasDefault)
        private var serverNameIntellectAlias: List<String> = listOf(serverNameIntellectAliasDefault)

        @Throws(IllegalArgumentException::class)
        fun createLocal(id: Long, url: String, name: String): Server {
            return createLocal(id, url).apply {
                this.name = name
            }
        }

        @Throws(IllegalArgumentException::class)
        fun createLocal(id: Long, url: String): Server {

            val new_url = if (url.startsWith("http://") || url.startsWith("https://"))
                url else "http://" + url

            return Server().apply {
                this.url = new_url.toHttpUrlOrNull()
                // An unparsable URL ends creation here with IllegalArgumentException.
                requireNotNull(this.url)
                // The id must be set before origin, because isCloud decides by the id range when
                // origin is still UNKNOWN.
                this.id = id
                this.origin =
                    if (isCloud())
                        Origin.CLOUD else Origin.LOCAL
                // The URL fragment may carry "name=<server name>"
                this.url?.fragment?.let { fragment ->
                    val map: MutableMap<String, String> = HashMap()
                    // Only pairs with exactly one '=' are kept, so "name=Office&flag" yields name
                    // "Office"; with no name key the name becomes empty.
                    for (part in fragment.split("&")) {
                        val pair = part.split("=")
                        if (pair.size == 2) {
                            map[pair[0]] = pair[1]
                        }
                    }
                    this.name = if (map.containsKey("name")) map["name"]!! else ""
                }
                this.username = this.url?.username ?: ""
                this.password = this.url?.password ?: ""
            }
        }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun createDemo(url: String): Server {
            // The id is derived from the URL's hash, so the same demo URL always gets the same id.
            return createLocal(Long.MAX_VALUE - url.hashCode() % demoIdOffset, url).apply {
                origin = Origin.DEMO
            }
        }

        fun createCloud(domain: DomainEntry.Domain): Server {
            return Server().apply {
                this.url = domain.publicURL?.toHttpUrlOrNull()
                this.id = domain.domainId!! + cloudIdOffset
                this.origin = Origin.CLOUD
                // Trimming removes every leading and trailing character at or below the space
                // character, control characters included.
                this.name = domain.name.trim { it <= ' ' }
                this.name2 = domain.connServerName ?: ""
                this.online = OnlineState.from(domain.status).ordinal
            }
        }

        @Throws(IllegalArgumentException::class)
        fun parseServerKind(version: String?): ServerKind {
            // A version matches AxxonNext only when the text before its last space equals an
            // alias; Intellect also accepts a slash there, so "Intellect/4.11.3" and "Intellect
            // 4.11.3" both give Intellect. Null gives Unknown.
            require(!(serverNameIntellectAlias.isEmpty() || serverNameAxxonNextAlias.isEmpty())) { "Server name aliases must be set beforehand" }
            return if (version == null) ServerKind.Unknown else serverNameAxxonNextAlias.find { versionAlias ->
                version.isVersionNameEquals(versionAlias, " ")
            }?.let {
                ServerKind.AxxonNext
            } ?: serverNameIntellectAlias.find { versionAlias ->
                version.isVersionNameEquals(versionAlias, "/") || version.isVersionNameEquals(versionAlias, " ")
            }?.let {
                ServerKind.Intellect
            } ?: ServerKind.Unknown
        }

        fun setServerNameAliases(axxonNextAlias: List<String>, intellectAlias: List<String>) {
            // Caller aliases are appended after the default, without removing duplicates.
            serverNameAxxonNextAlias = arrayListOf<String>().also {
                it.add (serverNameAxxonNextAliasDefault)
                it.addAll(axxonNextAlias)
            }
            serverNameIntellectAlias = arrayListOf<String>().also {
                it.add (serverNameIntellectAliasDefault)
                it.addAll(intellectAlias)
            }
        }

        private fun String.isVersionNameEquals(alias: String, term: String): Boolean {
            return try {
                // When the terminator is absent, lastIndexOf returns -1, substring throws, and the
                // result is false.
                substring(0, lastIndexOf(term)) == alias
            } catch (e: Exception) {
                false
            }
        }

        private fun compareVersions(version1: String, version2: String): Int {

            // Parts are compared numerically, with missing parts counting as 0, so "4.6" equals
            // "4.6.0" and "4.10" is greater than "4.9".
            val parts1 = version1.split(".").dropLastWhile { it.isEmpty() }.toTypedArray()
            val parts2 = version2.split(".").dropLastWhile { it.isEmpty() }.toTypedArray()

            for (i in 0 until Math.max(parts1.size, parts2.size)) {
                var part1 = 0
                var part2 = 0
                // Non-numeric parts leave the remaining values at 0
                try {
                    part1 = if (i < parts1.size) parts1[i].toInt() else 0
                    part2 = if (i < parts2.size) parts2[i].toInt() else 0
                } catch (e: NumberFormatException) {
                }
                val compare = part1.compareTo(part2)
                if (compare != 0) {
                    return compare
                }
            }
            return 0
        }
    }

    /**
     * The id can be assigned only once; any later assignment throws IllegalArgumentException.
     */
    var id: Long = INVALID_ID
        get() {
            return field
        }
        set(value) {
            if (field == INVALID_ID) {
                field = value
            } else throw IllegalArgumentException()
        }

    var url: HttpUrl? = null

    var lastSeen: Long = 0
        private set

    var origin: Origin = Origin.UNKNOWN
        private set

    var online: Int = 0
    var onlineState: OnlineState = OnlineState.Undefined
    get() {
        // The state is read back from the ordinal stored in online, so assigning online directly
        // changes what this returns.
        return OnlineState.values()[online]
    }
    set(state) {
        online = state.ordinal
        if (state == OnlineState.Online)
            // lastSeen is updated only when the state becomes Online.
            lastSeen = System.currentTimeMillis()
        field = state
    }
    init {
        onlineState=OnlineState.Undefined
    }


    var version: String = ""
        set(value) {
            // Versions naming no known product are rejected with a VERSION connection error before
            // anything is stored.
            if (parseServerKind(value) == ServerKind.Unknown) {
                System.err.println("Invalid server version! Is it really server? \"$value\"")
                throw ConnectionError(ConnectionError.Reason.VERSION, value)
            }
            // Slashes become spaces, so "Intellect/4.11.3" is stored as "Intellect 4.11.3".
            field = value.replace("/", " ")
        }

    // Last space-separated token of the version string, if there are at least two tokens
    private fun versionValue(): String {

        if (version.isEmpty())
            return ""

        // For "AxxonOne 4.6.3" the parts are "AxxonOne" and "4.6.3", giving "4.6.3"; a single
        // token such as "AxxonOne" gives "".
        val parts = version.replace("/", " ").split(" ").dropLastWhile { it.isEmpty() }
        val buildNumber = parts.lastOrNull { it.isNotEmpty() }
                ?.let { parts.take(1 + parts.lastIndexOf(it)) }?.toTypedArray() ?: arrayOf()

        return if (buildNumber.size < 2) ""
            else buildNumber.lastOrNull() ?: ""
    }

    var name: String = ""
    var name2: String = ""
    var username: String = ""
        private set
    var password: String = ""
        private set
    val cloudDomainId: Long
        get() = if (isCloud()) id - cloudIdOffset else -1

    val kind: ServerKind
        get() {
            return parseServerKind(version)
        }

    // Demo ids are placed just below Long.MAX_VALUE
    val isDemo: Boolean
        get() {
            return abs(id) >= Long.MAX_VALUE - demoIdOffset
        }

    // Cloud ids lie between the cloud offset and the demo range
    fun isCloud(): Boolean {
        return when (origin) {
            Origin.CLOUD -> true
            else -> id > cloudIdOffset && id < Long.MAX_VALUE - demoIdOffset
        }
    }

    fun isAxxonNext(): Boolean = kind == ServerKind.AxxonNext

    fun isIntellect(): Boolean = kind == ServerKind.Intellect

    fun isVersionGreaterOrEqualTo(target: String): Boolean {

        // needToBe is passed, together with a version below the allowed floor, to
        // convertVersionToNewBase before comparing.
        val needToBe = when (kind) {
            ServerKind.AxxonNext -> "4.5.10.594"
            ServerKind.Intellect -> "4.11.3.0"
            else -> "1.0.0.0"
        }
        val allowed = when (kind) {
            ServerKind.AxxonNext -> "3.0.0.0"
            ServerKind.Intellect -> "4.0.0.0"
            else -> "1.0.0.0"
        }

        var version = versionValue()

        val result = compareVersions(version, allowed)
        if (result < 0) {
            version = convertVersionToNewBase(needToBe, version)
        }
        return compareVersions(version,target) >= 0
    }

    fun isVersionDeprecated(): Boolean {
        // Unknown kinds are never reported as deprecated.
        return when(kind) {

            ServerKind.AxxonNext ->
                !isVersionGreaterOrEqualTo("4.1.1.7389")

            ServerKind.Intellect ->
                !isVersionGreaterOrEqualTo("4.11.2.0")

            else -> false
        }
    }

    fun canUseTokenAuth(): Boolean {

        // An empty version counts as capable, so a local AxxonNext server without a known version
        // still uses token auth.
        return origin != Origin.CLOUD
                && kind == ServerKind.AxxonNext
                && (version.isEmpty() || isVersionGreaterOrEqualTo("4.6.3.0"))
    }

    override fun equals(other: Any?): Boolean {
        // Equality compares only the name and URL text in toString, so two servers with different
        // ids but the same name and URL are equal; hashCode follows the same text.
        return other != null && this.toString() == other.toString()
    }

    override fun hashCode(): Int {
        return this.toString().hashCode()
    }

    override fun toString(): String {
        return "Server{name='$name'url='$url'}"
    }

    fun userInfo(): String {
        // Credentials are given only when both username and password are non-empty.
        return if (username.isEmpty() || password.isEmpty()) "" else "$username:$password"
    }

    val basicAuthHeader: String
        get() {
            // With no credentials the header still starts with "Basic ", followed by the encoding
            // of an empty byte array.
            return "Basic ${Base64.encodeToString(userInfo().toByteArray(), 0)}"
        }

    val shareUri: URI
        get() {
            val query = "name=%s".format(name)
            return try {
                val url = this.url ?: throw IllegalArgumentException()
                // Inside run the username and password are the URL's own, and the server name is
                // put into the query string.
                URI(url.scheme, url.run { "$username:$password" }, url.host, url.port, url.encodedPath, null, query)
            } catch (e: Exception) {
                // Any failure, including a missing URL, yields an empty URI rather than an
                // exception.
                URI.create("")
            }
        }
}
