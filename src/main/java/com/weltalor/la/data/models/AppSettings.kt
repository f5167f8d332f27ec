package com.weltalor.la.data.models

/**
 * The user's stored choices: theme "light", "dark" or "system", language "system" or a code.
 */
data class AppSettings(
    val theme: String,
    val language: String
)
