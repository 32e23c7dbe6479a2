/*
 * Makes an independent copy of a Serializable value by writing it to an in-memory byte array with
 * Java serialization and reading it back, and returns null for null.
 */
package com.pelrafen.an3.api.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

fun <T: Serializable> T?.deepCopy(): T? {
    if (this == null) {
        return null
    }
    val bos = ByteArrayOutputStream()
    val out = ObjectOutputStream(bos)
    // Every object reachable from this must also be serializable, or writeObject throws.
    out.writeObject(this)
    out.close()
    val bis = ByteArrayInputStream(bos.toByteArray())
    val `in` = ObjectInputStream(bis)
    @Suppress("UNCHECKED_CAST")
    return `in`.readObject() as T
}
