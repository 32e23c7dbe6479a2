package com.pelrafen.an4.utils

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for deserializing a List<String>
 */
class ReadServersListTypeToken : TypeToken<List<String>>() {
}
