package com.weltalor.la.presentation.ui.fragments.guide

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Аргументы для HomeFragment.
 */
data class HomeFragmentArgs(
    val contentType: String = "home" // "home", "special" или "results"
) : NavArgs {

    /**
     * Преобразует аргументы в Bundle.
     */
    fun toBundle(): Bundle = Bundle().apply {
        // The key must match the one read in fromBundle and fromSavedStateHandle, or the value is
        // lost and "home" is used.
        putString("contentType", contentType)
    }

    /**
     * Преобразует аргументы в SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("contentType", contentType)
    }

    companion object {
        /**
         * Создаёт HomeFragmentArgs из Bundle.
         *
         * @param bundle Bundle с аргументами.
         * @return Объект HomeFragmentArgs.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            // A missing key gives "home", but a key that is present with a null value throws
            // IllegalArgumentException. Callers must either omit the argument or pass a non-null
            // string.
            val contentType = if (bundle.containsKey("contentType")) {
                bundle.getString("contentType")
                    ?: throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
            } else {
                "home" // Значение по умолчанию
            }
            return HomeFragmentArgs(contentType)
        }

        /**
         * Создаёт HomeFragmentArgs из SavedStateHandle.
         *
         * @param savedStateHandle SavedStateHandle с аргументами.
         * @return Объект HomeFragmentArgs.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
            // Same rule as fromBundle: an absent key gives "home", and a present null value
            // throws.
            val contentType = if (savedStateHandle.contains("contentType")) {
                savedStateHandle.get<String>("contentType")
                    ?: throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value")
            } else {
                "home" // Значение по умолчанию
            }
            return HomeFragmentArgs(contentType)
        }
    }
}
