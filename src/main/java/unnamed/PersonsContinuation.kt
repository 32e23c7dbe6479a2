/*
 * Suspending call that asks the face for persons, passing 0, and returns the result.
 */
package unnamed

import com.pelrafen.an3.api.intellect.IntellectFace

class PersonsContinuation(
    val face: IntellectFace
) {
    suspend fun run() = face.persons(0)
}
