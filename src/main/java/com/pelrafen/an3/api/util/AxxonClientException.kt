/*
 * A runtime exception whose message is detailMessage, or the cause's toString when detailMessage
 * is empty.
 */
package com.pelrafen.an3.api.util

class AxxonClientException(
    val detailMessage: String = "",
    val throwable: Throwable? = null
) : RuntimeException(detailMessage.ifEmpty { throwable?.toString() }, throwable)
