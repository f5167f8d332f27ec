package com.weltalor.la

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import com.weltalor.la.data.repository.dataStore
import com.weltalor.la.presentation.ui.activities.MainActivity
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as the launcher does: the application that the manifest names, then the
 * activity that answers the launcher intent. Stored settings are cleared first, since the
 * DataStore outlives one test's application.
 */
fun launchApp(clearSettings: Boolean = true): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    if (clearSettings) {
        runBlocking { app.dataStore.edit { it.clear() } }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        Locale.setDefault(Locale.US)
    }
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(intent.component!!.className) as Class<MainActivity>
    return Robolectric.buildActivity(launcher, intent).setup().also { idle() }
}

/**
 * Lets the main looper run for a frame, again while the condition does not hold, waiting a little
 * for work on other threads (DataStore).
 */
fun idle(condition: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 5000
    do {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        if (condition()) return
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
    throw AssertionError("condition not reached")
}

/** Taps a drawer item, as NavigationView does, and waits until it is the checked one. */
fun MainActivity.selectDrawerItem(itemId: Int) {
    drawerNav.menu.performIdentifierAction(itemId, 0)
    idle { drawerNav.checkedItem?.itemId == itemId }
    idle()
}

fun MainActivity.destination(): Int? = navController.currentDestination?.id

/** Starts the app and opens a drawer item, waiting for the screen it leads to. */
fun openFromDrawer(itemId: Int, destinationId: Int): MainActivity {
    val activity = launchApp().get()
    activity.selectDrawerItem(itemId)
    idle { activity.destination() == destinationId }
    idle()
    return activity
}

fun Activity.text(id: Int): String = findViewById<android.widget.TextView>(id).text.toString()
