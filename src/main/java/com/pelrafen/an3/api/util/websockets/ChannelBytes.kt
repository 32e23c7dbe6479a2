/*
 * Combines the channel contract with a listenable source of raw byte arrays.
 */
package com.pelrafen.an3.api.util.websockets

interface ChannelBytes: Channel, Source<ByteArray>
