package com.weltalor.la.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one preferences DataStore: SettingsRepositoryImpl writes it, LocaleHelper and
 * MainActivity read it at start-up.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

@JvmName("getSettingsDataStore")
fun Context.getDataStore(): DataStore<Preferences> = dataStore
