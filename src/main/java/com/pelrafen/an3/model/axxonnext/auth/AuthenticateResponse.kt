/*
 * Holds an authentication result: token name and value, expiry, user and role ids, and credential
 * traits.
 */
package com.pelrafen.an3.model.axxonnext.auth

/**
 * Only error_code has a default, AUTHENTICATE_CODE_OK.
 */
data class AuthenticateResponse(
    val expires_at: String,
    val is_unrestricted: Boolean,
    val token_name: String,
    val token_value: String,
    val user_id: String,
    val roles_ids: List<String>,
    val credential_traits: CredentialTraits,
    val auth_second_factor_info: AuthBySecondFactorInfo,
    val error_code: EAuthenticateCode = EAuthenticateCode.AUTHENTICATE_CODE_OK,
)
