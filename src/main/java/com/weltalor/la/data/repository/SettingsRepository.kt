/*
 * Contract for reading or saving the user's AppSettings, either once by a suspending call or as a
 * Flow to observe.
 */
package com.weltalor.la.data.repository

import com.weltalor.la.data.models.AppSettings
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    suspend fun getSettings(): AppSettings

    suspend fun saveSettings(settings: AppSettings)

    fun observeSettings(): Flow<AppSettings>
}
