/*
 * Groups username watermarking with personal-data prohibitions, and a default instance switches
 * every restriction off.
 */
package com.pelrafen.an3.model.axxonnext.permissions

data class Restrictions(
    val force_username_watermarking: Boolean = false,
    val personal_data: PersonalData = PersonalData()
)
