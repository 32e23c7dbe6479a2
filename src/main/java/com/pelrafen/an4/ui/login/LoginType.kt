package com.pelrafen.an4.ui.login

/** The login forms, in the order the swap and the label map them (TV, cloud, direct). */
enum class LoginType { TV, CLOUD, LOCAL }
