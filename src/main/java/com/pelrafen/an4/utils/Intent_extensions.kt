package com.pelrafen.an4.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * An ACTION_SEND intent for one content uri (its type from the resolver), with an optional text,
 * that lets the receiving app read the uri.
 */
fun Context.makeShareUriIntent(uri: Uri, text: String? = null): Intent = Intent(Intent.ACTION_SEND).apply {
    type = contentResolver.getType(uri) ?: "*/*"
    putExtra(Intent.EXTRA_STREAM, uri)
    text?.let { putExtra(Intent.EXTRA_TEXT, it) }
    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
