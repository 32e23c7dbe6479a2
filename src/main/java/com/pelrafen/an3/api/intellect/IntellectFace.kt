/*
 * Adapts a face-recognition HTTP backend to ClientApi.Face through one JSON service built at
 * construction. Every call stamps the configured server id into its request, then reshapes the
 * response.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.ApiServiceFactory
import com.pelrafen.an3.model.face.FaceRequest
import com.pelrafen.an3.model.face.Person
import com.pelrafen.an3.model.face.PersonsRequest
import com.pelrafen.an3.model.face.ProtocolRequest
import com.pelrafen.an3.model.face.ProtocolResponse

import java.io.InputStream

import okhttp3.HttpUrl

class IntellectFace(
    apiServiceFactory: ApiServiceFactory,
    intellectServerUrl: HttpUrl,
    firServerId: String
) : ClientApi.Face {

    private val api: IntellectApi.Face
    private val serverId: String = firServerId

    init {
        // Carries over credentials, scheme, host, port and path, so the appended segments sit
        // beneath the given path; query and fragment are dropped.
        val url = HttpUrl.Builder()
            .username(intellectServerUrl.username)
            .password(intellectServerUrl.password)
            .scheme(intellectServerUrl.scheme)
            .host(intellectServerUrl.host)
            .port(intellectServerUrl.port)
            .encodedPath(intellectServerUrl.encodedPath)
            .addPathSegments("secure/face/${firServerId}/firserver/")
        api = apiServiceFactory.createJsonService(IntellectApi.Face::class.java, url.build().toString())
    }

    override suspend fun events(request: ProtocolRequest, threshold: Int): List<ProtocolResponse.FaceEvent> {
        request.serverId = serverId
        return api.events(request).events.map {
            // similarity is a fraction, threshold is in percent
            it.hits = it.hits.filter { it.sim * 100 > threshold }
            it
        }
    }

    override suspend fun faceImage(imageId: String): InputStream {
        return api.image(serverId, imageId).byteStream()
    }

    override suspend fun findFaces(faceImageBase64: String): List<Person> {
        val request = FaceRequest()
        request.serverId = serverId
        request.image = faceImageBase64
        // Faces with a null person list add nothing, so an image with no match yields an empty
        // list.
        return api.findFaces(request).faceList.flatMap { it.personList ?: emptyList() }
    }

    override suspend fun persons(count: Int): List<Person> {
        val request = PersonsRequest(serverId)
        request.pageSize = count
        // Returns at most count persons, ordered by strId rather than server order.
        return api.persons(request).personList.sortedBy { it.strId }
    }
}
