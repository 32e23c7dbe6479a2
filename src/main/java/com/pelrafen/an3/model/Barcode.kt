package com.pelrafen.an3.model

import com.google.gson.annotations.SerializedName

/** A scanned code sent to an intellect server (`secure/barcode`), with the photo as Base64 and an optional tag. */
data class Barcode(
    @SerializedName("code") val code: String,
    @SerializedName("image") val image: String?,
    @SerializedName("tag") val tag: String?,
)
