package com.weltalor.la.data.models

/**
 * The store an app is downloaded from.
 */
enum class AppSource {
    AppGallery,
    GBox
}
