/*
 * Declares a FileProvider subclass that adds nothing and inherits all behavior.
 */
package com.pelrafen.an4.utils

import androidx.core.content.FileProvider

class ZipFileProvider : FileProvider()
