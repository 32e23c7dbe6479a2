/*
 * Keeps the fields of one cloud account, chosen by id, in the database. Each property read fetches
 * the account row and falls back to an empty value when the row is missing. Each write reads the
 * row, copies it with one field changed and puts it back. When the account does not exist, the
 * write is dropped.
 */
package com.pelrafen.an4.db

import com.pelrafen.an3.api.cloud.TokenStorage
import com.pelrafen.an3.model.cloud.LoginProvider
import timber.log.Timber

class DBTokenStorageCloud(val db: CloudAccountDao, override var id: Long) : TokenStorage {

    override var refreshToken: String
        get() = db.get(id)?.refreshToken ?: ""
        set(value) {
            val account = db.get(id)
            if (account != null) {
                // Only the hash code is logged, so the token text itself never reaches the log.
                Timber.d("save refreshToken=${value.hashCode()} to accountId=$id")
                db.put(account.copy(refreshToken = value))
            } else {
                Timber.e("attempt to save refreshToken to not existing account")
            }
        }

    override var accessToken: String
        get() = db.get(id)?.accessToken ?: ""
        set(value) {
            val account = db.get(id)
            if (account != null) {
                Timber.d("save accessToken=${value.hashCode()} to accountId=$id")
                db.put(account.copy(accessToken = value))
            } else {
                Timber.e("attempt to save accessToken to not existing account")
            }
        }
    override var avatarUrl: String
        get() = db.get(id)?.avatarUrl ?: ""
        set(value) {
            val account = db.get(id)
            if (account != null) {
                db.put(account.copy(avatarUrl = value))
            }
        }
    /**
     * The provider is saved by its enum name and read back through safeValueOf, which gets an
     * empty string when the account is missing.
     */
    override var loginProvider: LoginProvider
        get() = LoginProvider.safeValueOf(db.get(id)?.loginProvider ?: "")
        set(value) {
            val account = db.get(id)
            if (account != null) {
                db.put(account.copy(loginProvider = value.name))
            }
        }
    override var username: String
        get() = db.get(id)?.username ?: ""
        set(value) {
            val account = db.get(id)
            if (account != null) {
                db.put(account.copy(username = value))
            }
        }

}
