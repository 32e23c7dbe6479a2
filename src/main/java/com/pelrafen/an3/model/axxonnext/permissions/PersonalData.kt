/*
 * Four prohibition flags for recognition kinds and similarity search, each false by default, so a
 * default instance prohibits nothing.
 */
package com.pelrafen.an3.model.axxonnext.permissions

data class PersonalData(
    val prohibit_face_recognition: Boolean = false,
    val prohibit_license_plate_recognition: Boolean = false,
    val prohibit_similarity_search: Boolean = false,
    val prohibit_vehicle_recognition: Boolean = false
)
