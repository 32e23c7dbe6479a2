/*
 * Provides audio for one camera. It looks up that camera's microphone and speaker among the
 * client's objects and wraps the audio requests in cold flows. Live and archive input both emit a
 * single response, split it with processMultipartResponse in order, and keep only the audio parts.
 * Each kept part's bytes become one AudioFrame. Streams are ended by id through audioStop.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.processMultipartResponse
import com.pelrafen.an3.model.AudioFrame
import com.pelrafen.an3.model.AudioTypedOutput
import com.pelrafen.an3.model.intellect.IntellectDateTime

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class IntellectAudioApi(
    private val client: IntellectClient,
    internal val cameraId: String,
): ClientApi.Audio {

    /**
     * Picks the first object whose type is "AudioDevice", that is a microphone for this camera,
     * and whose kind is "Audio". The result is null when none matches. The sequence stops
     * filtering at the first match.
     */
    override fun microphone(): String? = client.objects
        .asSequence()
        .filter { it.type == "AudioDevice" }
        .filter { it.isMicrophoneFor(cameraId) }
        .filter { it.kind == "Audio" }
        .map { it.id }
        .firstOrNull()

    /**
     * Same lookup as microphone, but it matches devices that are speakers for this camera.
     */
    override fun speaker(): String? = client.objects
        .asSequence()
        .filter { it.type == "AudioDevice" }
        .filter { it.isSpeakerFor(cameraId) }
        .filter { it.kind == "Audio" }
        .map { it.id }
        .firstOrNull()


    override suspend fun audioStop(streamId: String) {
        client.audioApi.stop(streamId)
    }

    /**
     * The out request is sent only when the flow is collected, and its one result is emitted.
     */
    override fun audioOut(
        speakerId: String,
        audioTypedOutput: AudioTypedOutput,
    ) = flow {
        emit(client.audioApi.out(speakerId, audioTypedOutput))
    }

    // The live stream arrives as a multipart response that is split into audio parts
    override fun audioInLive(micId: String) = flow {
        // A part without a content type is dropped, because a null type never equals "audio". The
        // match ignores case, so "AUDIO" passes.
        emit(client.audioApi.liveIn(micId))
    }
        .flatMapConcat { response -> processMultipartResponse(response) }
        .filter { part -> part.contentType?.type.equals("audio", true) }
        .map { part -> AudioFrame(part.data.readByteArray()) }

    override fun audioInArc(
        micId: String,
        begin: Long,
        end: Long,
    ) = flow {
        // The begin and end times are converted to IntellectDateTime before the request. The parts
        // are then filtered the same way as for live audio.
        emit(
            client.audioApi.arcIn(
                micId,
                IntellectDateTime(begin),
                IntellectDateTime(end),
            ),
        )
    }
        .flatMapConcat { response -> processMultipartResponse(response) }
        .filter { part -> part.contentType?.type.equals("audio", true) }
        .map { part -> AudioFrame(part.data.readByteArray()) }

}
