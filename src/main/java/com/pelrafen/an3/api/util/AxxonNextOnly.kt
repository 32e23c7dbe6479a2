/*
 * A marker annotation with source retention, so it is absent from class files and invisible to
 * reflection.
 */
package com.pelrafen.an3.api.util

@Retention(AnnotationRetention.SOURCE)
annotation class AxxonNextOnly()
