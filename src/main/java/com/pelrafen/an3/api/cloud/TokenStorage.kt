/*
 * Holds the signed-in account's id, name, login provider, tokens and avatar as mutable properties.
 */
package com.pelrafen.an3.api.cloud

import com.pelrafen.an3.model.cloud.LoginProvider

interface TokenStorage {
    var id: Long
    var username: String
    var loginProvider: LoginProvider
    var accessToken: String
    var refreshToken: String
    var avatarUrl: String
}
