/*
 * Holds an object list and an XML DocumentBuilder created once per instance. events() returns a
 * cold flow that emits no values and completes as soon as it is collected.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.model.AutoEvent
import com.pelrafen.an3.model.intellect.Entity
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.HttpUrl

class IntellectAuto(httpUrl: HttpUrl, val objects: List<Entity>) {
    private val factory = DocumentBuilderFactory.newInstance()
    private val builder = factory.newDocumentBuilder()

    fun events(): Flow<AutoEvent> = flow {

    }
}
