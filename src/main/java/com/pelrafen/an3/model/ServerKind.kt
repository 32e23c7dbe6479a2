/*
 * Product families recognised from version strings, with Unknown when no alias matches.
 */
package com.pelrafen.an3.model

enum class ServerKind {
    Unknown,
    AxxonNext,
    Intellect;
}
