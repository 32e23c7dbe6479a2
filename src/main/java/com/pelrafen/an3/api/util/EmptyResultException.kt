/*
 * Unchecked exception with no message or cause, thrown to signal an empty result.
 */
package com.pelrafen.an3.api.util

class EmptyResultException : RuntimeException()
