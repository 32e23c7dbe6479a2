package com.pelrafen.an4.ui.login

/** One-time-code step of the cloud login; stored in prefs by ordinal, None first. */
enum class OtpMethod { None, Email, Microsoft }
