/*
 * A FileProvider set up with the provider_media paths, whose helper creates an empty temporary
 * JPEG under cache/images and returns a content URI for it.
 */
package com.pelrafen.an4.ui.search.face

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.pelrafen.an4.R
import java.io.File

class ComposeFileProvider : FileProvider(
    R.xml.provider_media
) {

    companion object {

        private const val PREFIX = ".media_provider"

        fun getImageUri(context: Context): Uri {
            val directory = File(context.cacheDir, "images")
            // createTempFile needs the directory to exist, and mkdirs returning false when it
            // already exists is harmless.
            directory.mkdirs()

            val file = File.createTempFile(
                "selected_image_",
                ".jpg",
                directory,
            )

            // The authority must match the one the provider is declared with, or getUriForFile
            // throws.
            return FileProvider.getUriForFile(
                context,
                "${context.packageName}$PREFIX",
                file,
            )
        }
    }
}
