package com.pelrafen.an4.utils

import androidx.core.content.FileProvider

/**
 * Класс обертка над FileProvider
 */
class MediaFileProvider : FileProvider()
