package com.pelrafen.an3.model

/** One chunk of audio received from a microphone. */
class AudioFrame(val data: ByteArray)
