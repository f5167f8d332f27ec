/*
 * Robolectric tests for the video screen opened from the drawer. They check that its WebView loads
 * the video named by the video_id resource with JavaScript on. They also call the WebView's chrome
 * client directly to drive the full-screen path. Showing a custom view should hide the page, put
 * the view in the full-screen container, request landscape and set the full-screen window flag.
 * Hiding should undo all of this and notify the callback once. The helper properties look the
 * views up again on each access, so they reflect the activity's current state.
 */
package com.weltalor.la

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import com.weltalor.la.presentation.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoTest {

    /**
     * Counts how often the chrome client reports the custom view as hidden, so a test can check a
     * callback ran exactly once or not at all.
     */
    private class Callback : WebChromeClient.CustomViewCallback {
        var hidden = 0
        override fun onCustomViewHidden() { hidden++ }
    }

    private fun openVideo() = openFromDrawer(R.id.video_fragment, R.id.videoFragment)

    private val MainActivity.page get() = findViewById<WebView>(R.id.videoView)
    private val MainActivity.container get() = findViewById<FrameLayout>(R.id.fullscreen_video_container)
    /**
     * The WebChromeClient that the video screen set on its WebView, read from the Robolectric
     * shadow so tests can call its hooks as WebView would.
     */
    private val MainActivity.chrome get() = shadowOf(page).webChromeClient
    /**
     * Infix and binds tighter than !=, so this masks the flags first and tests only the
     * full-screen bit.
     */
    private val MainActivity.fullscreen
        get() = window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0

    @Test
    fun videoPageLoadsTheGuideVideo() {
        val activity = openVideo()

        assertEquals(activity.getString(R.string.video_title), activity.supportActionBar?.title)
        assertEquals(activity.getString(R.string.video_title), activity.text(R.id.stepTitle))
        assertTrue(activity.page.settings.javaScriptEnabled)
        // Only the end of the URL is checked: a slash followed by the video id, whatever base
        // comes before it.
        assertTrue(shadowOf(activity.page).lastLoadedUrl.endsWith("/" + activity.getString(R.string.video_id)))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonContainer).visibility)
        assertEquals(View.GONE, activity.container.visibility)
    }

    @Test
    fun fullScreenShowsThePlayerInLandscapeAndBack() {
        val activity = openVideo()
        val player = TextView(activity)
        val callback = Callback()

        activity.chrome.onShowCustomView(player, callback)
        assertEquals(View.GONE, activity.page.visibility)
        assertEquals(View.VISIBLE, activity.container.visibility)
        assertSame(player, activity.container.getChildAt(0))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertTrue(activity.fullscreen)

        activity.chrome.onHideCustomView()
        assertEquals(View.VISIBLE, activity.page.visibility)
        assertEquals(View.GONE, activity.container.visibility)
        assertEquals(0, activity.container.childCount)
        // On hide the requested orientation is expected to be portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertTrue(!activity.fullscreen)
        assertEquals(1, callback.hidden)
    }

    @Test
    fun secondRequestIsRefusedAndHideWithoutShowIsIgnored() {
        val activity = openVideo()
        activity.chrome.onHideCustomView() // nothing shown: nothing changes
        assertEquals(View.VISIBLE, activity.page.visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)

        val first = Callback()
        val second = Callback()
        // The first request is accepted; the second arrives while a view is still shown, so its
        // callback is told at once and the container keeps its single child.
        activity.chrome.onShowCustomView(TextView(activity), first)
        activity.chrome.onShowCustomView(TextView(activity), second)
        assertEquals(1, second.hidden)
        assertEquals(0, first.hidden)
        assertEquals(1, activity.container.childCount)

        // The first hide ends the shown view and notifies the first callback; the second finds
        // nothing shown, so the count stays at 1.
        activity.chrome.onHideCustomView()
        activity.chrome.onHideCustomView()
        assertEquals(1, first.hidden)
    }
}
