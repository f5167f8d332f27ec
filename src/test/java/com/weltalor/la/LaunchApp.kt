/*
 * Launches the app and prints the toolbar title, step title, step counter and the labels of
 * whichever prev and next buttons are actually on screen.
 */
package com.weltalor.la

import android.view.View
import android.widget.Button
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (see README): launches the app on Robolectric and prints the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun start() {
        val activity = launchApp().get()
        // isShown also requires every parent to be visible, so a button in a hidden row is left
        // out. Each kept label prints in brackets, and the labels are joined with commas.
        val buttons = listOf(R.id.prevButton, R.id.nextButton)
            .map { activity.findViewById<Button>(it) }
            .filter { it.visibility == View.VISIBLE && it.isShown }
            .joinToString { "[" + it.text + "]" }
        println("==== ${activity.supportActionBar?.title}")
        println(activity.text(R.id.stepTitle))
        println(activity.text(R.id.stepCounter))
        println("Buttons: $buttons")
    }
}
