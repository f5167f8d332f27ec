package com.weltalor.la.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.datastore.preferences.core.stringPreferencesKey
import com.weltalor.la.data.repository.dataStore
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object LocaleHelper {

    private val LANGUAGE_KEY = stringPreferencesKey("app_language")

    /**
     * Creates a new Context with the specified locale applied.
     */
    private fun updateResources(context: Context, language: String): Context {
        val locale = getLocaleFromLanguage(language)
        // This changes the process-wide default locale, not just the returned Context, so later
        // Locale.getDefault() calls see it too.
        Locale.setDefault(locale)

        // Copied so the passed Context's own configuration is left unmodified.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)

        return context.createConfigurationContext(configuration)
    }

    /**
     * Returns a Locale object based on language code.
     */
    private fun getLocaleFromLanguage(language: String): Locale {
        return when (language) {
            "es" -> Locale("es")
            "en" -> Locale("en")
            "pt" -> Locale("pt")
            "zh" -> Locale("zh")
            "ru" -> Locale("ru")
            else -> Resources.getSystem().configuration.locales[0]
        }
    }

    /**
     * Gets the system language code if supported, otherwise defaults to "en".
     */
    private fun getSystemLanguage(): String {
        val systemLocale = Resources.getSystem().configuration.locales[0]
        return when (systemLocale.language) {
            "en" -> "en"
            "ru" -> "ru"
            "es" -> "es"
            "pt" -> "pt"
            "zh" -> "zh"
            else -> "en"
        }
    }

    /**
     * Returns the saved language preference synchronously using runBlocking.
     */
    fun getSavedLanguageSync(context: Context): String {
        return try {
            // This blocks the calling thread until DataStore emits its first value; any failure
            // while reading is treated as "system".
            runBlocking {
                val preferences = context.dataStore.data.first()
                preferences[LANGUAGE_KEY] ?: "system"
            }
        } catch (e: Exception) {
            "system"
        }
    }

    /**
     * Returns the actual language applied (resolves "system" to real language).
     */
    fun getActualLanguage(languageSetting: String): String {
        return when (languageSetting) {
            "system" -> getSystemLanguage()
            else -> languageSetting
        }
    }

    /**
     * Applies the language to the Context and returns the updated Context.
     */
    fun applyLocale(context: Context, language: String): Context {
        val actualLanguage = getActualLanguage(language)
        return updateResources(context, actualLanguage)
    }
}
