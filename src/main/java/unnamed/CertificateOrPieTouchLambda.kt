/*
 * Serves as a one-argument callback whose job depends on which constructor built it: mode 0
 * configures a TLS CertificateBuilder, and mode 1 maps a touch point on a pie chart to a slice
 * index. The untyped fields carry different data in each mode, and invoke casts them back
 * according to mode. So a mode 0 instance must only receive a CertificateBuilder and a mode 1
 * instance an Offset, or the casts throw ClassCastException.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import com.himanshoe.charty.pie.convertTouchEventPointToAngle

import io.ktor.network.tls.certificates.CertificateBuilder
import io.ktor.network.tls.certificates.DEFAULT_PRINCIPAL
import io.ktor.network.tls.certificates.KeyType
import io.ktor.network.tls.certificates.b
import io.ktor.network.tls.extensions.HashAlgorithm
import io.ktor.network.tls.extensions.SignatureAlgorithm

import java.security.KeyPair
import java.security.cert.Certificate
import java.util.ArrayList

class CertificateOrPieTouchLambda: Function1<Any?, Unit> {
    /**
     * Set to 0 or 1 by the constructor and never changed; selects the branch in invoke.
     */
    private val mode: Int
    /**
     * In mode 0, the key length in bits; in mode 1, passed as both the width and height given to
     * the angle conversion.
     */
    private val keySize: Int
    /**
     * Holds a "hashwithsign" algorithm name in mode 0 and the list of slice angle bounds in mode
     * 1.
     */
    private val value: Any?
    private val state: Any?
    private val callback: Any?
    private val keyPairOrItems: Any?
    private val caCertOrItems: Any?

    // Constructor for the first (certificate) lambda
    constructor(value: String, state: String, keySize: Int, keyType: KeyType, keyPair: KeyPair, caCert: Certificate) {
        this.mode = 0
        this.keySize = keySize
        this.value = value
        this.state = state
        this.callback = keyType
        this.keyPairOrItems = keyPair
        this.caCertOrItems = caCert
    }

    // Constructor for the second (pie touch) lambda
    constructor(keySize: Int, value: List<Float>, state: MutableState<Int>, callback: (Any?, Any?) -> Unit, keyPairOrItems: ArrayList<Any?>, caCertOrItems: ArrayList<Any?>) {
        this.mode = 1
        this.keySize = keySize
        this.value = value
        this.state = state
        this.callback = callback
        this.keyPairOrItems = keyPairOrItems
        this.caCertOrItems = caCertOrItems
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // This is the logic from the first lambda
                with(p1 as CertificateBuilder) {
                    // For example "SHA256withRSA" splits into "SHA256" and "RSA". Input without
                    // "with" has too few parts for destructuring and throws, and names not found
                    // in the enums make valueOf throw IllegalArgumentException.
                    val (hashAlgo, signAlgo) = (value as String).split("with")
                    hash = HashAlgorithm.valueOf(hashAlgo)
                    sign = SignatureAlgorithm.valueOf(signAlgo)
                    password = state as String
                    keySizeInBits = keySize
                    this.keyType = callback as KeyType
                    subject = DEFAULT_PRINCIPAL
                    domains = listOf("127.0.0.1", "localhost")

                    // All builder properties are assigned above, before this signing call reads
                    // them.
                    signWith(keyPairOrItems as KeyPair, caCertOrItems as Certificate, b)
                }
            }
            else -> {
                // This is the logic from the second lambda
                val tempAngle =
                    convertTouchEventPointToAngle(
                        keySize.toFloat(),
                        keySize.toFloat(),
                        (p1 as Offset).x,
                        p1.y
                    )
                // Select the first slice whose angle bound contains the touch angle
                for ((i, angle) in (value as List<Float>).withIndex()) {
                    // The bounds are treated as ascending. With bounds [90, 180, 360] and a touch
                    // angle of 120, index 1 is chosen. If the angle is above every bound, nothing
                    // is selected and the callback does not run.
                    if (tempAngle <= angle) {
                        val stateVal = state as MutableState<Int>

                        // Writes to the state only when the selection actually changes.
                        if (stateVal.value != i) {
                            stateVal.value = i
                        }

                        (callback as (Any?, Any?) -> Unit).invoke(
                            (keyPairOrItems as List<*>)[i],
                            (caCertOrItems as List<*>)[i]
                        )
                        // Stops at the first match, so the callback runs at most once per touch.
                        // Both item lists are read at index i, so they must be at least as long as
                        // the bounds list.
                        break
                    }
                }
            }
        }
    }
}
