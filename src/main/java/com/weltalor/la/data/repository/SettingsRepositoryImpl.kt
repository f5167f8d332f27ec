/*
 * Keeps the app theme and language as two string preferences in the DataStore from
 * context.getDataStore() and maps them to AppSettings, falling back to "light" and "system" when a
 * key is absent.
 */
package com.weltalor.la.data.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.weltalor.la.data.models.AppSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SettingsRepositoryImpl @Inject constructor(
    val context: Context
) : SettingsRepository {

    /**
     * Takes only the first snapshot, so callers get the current values once and don't see later
     * saves.
     */
    override suspend fun getSettings(): AppSettings {
        return context.getDataStore().data.map { preferences ->
            AppSettings(
                theme = preferences[PreferencesKeys.THEME] ?: "light",
                language = preferences[PreferencesKeys.LANGUAGE] ?: "system"
            )
        }.first()
    }

    override suspend fun saveSettings(settings: AppSettings) {
        // Both keys are set in one edit block, so DataStore commits them together.
        context.getDataStore().edit { preferences ->
            preferences[PreferencesKeys.THEME] = settings.theme
            preferences[PreferencesKeys.LANGUAGE] = settings.language
        }
    }

    override fun observeSettings(): Flow<AppSettings> {
        // Emits a new AppSettings whenever the stored preferences change.
        return context.getDataStore().data.map { preferences ->
            AppSettings(
                theme = preferences[PreferencesKeys.THEME] ?: "light",
                language = preferences[PreferencesKeys.LANGUAGE] ?: "system"
            )
        }
    }

    private object PreferencesKeys {
        /**
         * These names are the stored keys; renaming one makes earlier saved values read as the
         * default.
         */
        val THEME = stringPreferencesKey("app_theme")
        val LANGUAGE = stringPreferencesKey("app_language")
    }
}
