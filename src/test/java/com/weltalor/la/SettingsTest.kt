/*
 * Checks that the theme and language chosen on the settings screen are stored in the app's
 * DataStore under app_theme and app_language. They must be applied at once, and applied again when
 * the app is launched anew. stored reads the raw value straight from the DataStore, so tests wait
 * on what was written rather than on the screen. launchApp(clearSettings = false) relaunches
 * without wiping what was stored. The last tests check the repository's defaults and
 * SharedViewModel.checkLanguageChange, which reports a change only against the last applied
 * language and never before settings have loaded.
 */
package com.weltalor.la

import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.weltalor.la.data.models.AppSettings
import com.weltalor.la.data.repository.SettingsRepository
import com.weltalor.la.data.repository.SettingsRepositoryImpl
import com.weltalor.la.data.repository.dataStore
import com.weltalor.la.presentation.ui.activities.MainActivity
import com.weltalor.la.presentation.viewmodels.SharedViewModel
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads the DataStore's current snapshot and returns the string stored under key, or null when
     * nothing is stored there.
     */
    private fun stored(key: String) =
        runBlocking { app.dataStore.data.first()[stringPreferencesKey(key)] }

    /**
     * Returns the same activity so the call can be chained after launchApp().get().
     */
    private fun MainActivity.openSettings(): MainActivity {
        selectDrawerItem(R.id.settings_fragment)
        idle { destination() == R.id.settingsFragment }
        idle()
        return this
    }

    private fun MainActivity.checked(id: Int) = findViewById<RadioButton>(id).isChecked

    @Test
    fun themeAndLanguageAreSavedAppliedAndKept() {
        var controller = launchApp()
        var activity = controller.get().openSettings()
        assertEquals(activity.getString(R.string.settings_title), activity.supportActionBar?.title)
        assertTrue(activity.checked(R.id.themeLight))
        assertTrue(activity.checked(R.id.languageSystem))

        activity.findViewById<RadioButton>(R.id.themeDark).performClick()
        // Waits until the choice is written before night mode is checked.
        idle { stored("app_theme") == "dark" }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // controller.get() gives the recreated activity; the earlier reference would still hold
        // the old views.
        activity = controller.get() // night mode recreates the activity on the same screen
        idle()
        assertTrue(activity.checked(R.id.themeDark))

        activity.findViewById<RadioButton>(R.id.languageSpanish).performClick()
        // A language change both stores the value and recreates the activity, so both are awaited
        // before the new activity is read.
        idle { stored("app_language") == "es" && controller.get() !== activity }
        activity = controller.get()
        idle()
        assertEquals("Ajustes", activity.getString(R.string.settings_title))

        // Started again, the app applies and shows what was saved.
        controller = launchApp(clearSettings = false)
        activity = controller.get().openSettings()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Ajustes", activity.supportActionBar?.title)
        assertTrue(activity.checked(R.id.themeDark))
        assertTrue(activity.checked(R.id.languageSpanish))
    }

    @Test
    @Config(qualifiers = "fr")
    fun systemLanguageAfterAnotherRecreatesInTheDevicesOrEnglish() {
        // The qualifiers make the device locale French. Russian is chosen first so that going back
        // to system is a real change.
        val controller = launchApp()
        var activity = controller.get().openSettings()
        activity.findViewById<RadioButton>(R.id.languageRussian).performClick()
        idle { controller.get() !== activity }
        activity = controller.get()
        idle()
        assertEquals("Настройки", activity.getString(R.string.settings_title))

        activity.openSettings().findViewById<RadioButton>(R.id.languageSystem).performClick()
        idle { stored("app_language") == "system" && controller.get() !== activity }
        assertNotSame(activity, controller.get())
        // French is not one of the app's languages, so "system" gives English.
        assertEquals("Settings", controller.get().getString(R.string.settings_title))
    }

    @Test
    fun repositoryDefaultsWhenNothingIsStored() = runBlocking {
        launchApp()
        // With nothing stored, both a single read and the first observed value fall back to the
        // light theme and the system language.
        assertEquals(AppSettings("light", "system"), SettingsRepositoryImpl(app).getSettings())
        assertEquals(AppSettings("light", "system"), SettingsRepositoryImpl(app).observeSettings().first())
    }

    @Test
    fun unknownStoredThemeChecksSystemAndFollowsIt() {
        launchApp()
        // sepia is written straight into the DataStore, since the settings screen offers no such
        // theme.
        runBlocking { app.dataStore.edit { it[stringPreferencesKey("app_theme")] = "sepia" } }
        val activity = launchApp(clearSettings = false).get().openSettings()

        // An unknown theme value is treated as system: its radio button is checked and night mode
        // follows the system.
        assertTrue(activity.checked(R.id.themeSystem))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun languageChangeIsCheckedAgainstTheLastAppliedLanguage() {
        val activity = launchApp().get()
        val model = activity.sharedViewModel
        idle { model.appSettings.value != null }

        // Started on "system", which is English here.
        assertFalse(model.checkLanguageChange("en"))
        assertTrue(model.checkLanguageChange("es"))
        assertFalse(model.checkLanguageChange("es"))
        assertTrue(model.checkLanguageChange("system"))
        assertFalse(model.checkLanguageChange("system"))
    }

    @Test
    fun noLanguageChangeBeforeTheSettingsAreLoaded() {
        // getSettings and observeSettings suspend until cancelled, so no settings ever arrive.
        val neverLoaded = object : SettingsRepository {
            override suspend fun getSettings(): AppSettings = awaitCancellation()
            override suspend fun saveSettings(settings: AppSettings) = Unit
            override fun observeSettings(): Flow<AppSettings> = flow { awaitCancellation() }
        }
        val model = SharedViewModel(neverLoaded, R.id.homeFragment, app)

        // With no settings loaded, even ru and system report no change.
        assertFalse(model.checkLanguageChange("ru"))
        assertFalse(model.checkLanguageChange("system"))
    }
}
