/*
 * Lists the two kinds of reviewer: system or user.
 */
package com.pelrafen.an3.model.axxonnext.alerts

enum class ReviewerType {
    system,
    user,
}
