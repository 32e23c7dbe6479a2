/*
 * Adds extensions that wrap an input stream for Base64 decoding and an output stream for Base64
 * encoding, each using the given codec.
 */
package unnamed

import java.io.InputStream
import java.io.OutputStream
import kotlin.SinceKotlin
import kotlin.io.encoding.Base64
import kotlin.io.encoding.EncodeOutputStream
import kotlin.io.encoding.ExperimentalEncodingApi

@SinceKotlin("1.8")
@ExperimentalEncodingApi
public fun InputStream.decodingWith(base64: Base64): InputStream = Base64InputStream(this, base64)

/**
 * Bytes written to the returned stream are encoded before they reach this stream.
 */
@SinceKotlin("1.8")
@ExperimentalEncodingApi
public fun OutputStream.encodingWith(base64: Base64): OutputStream = EncodeOutputStream(this, base64)
