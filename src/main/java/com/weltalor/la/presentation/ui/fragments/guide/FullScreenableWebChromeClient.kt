/*
 * Shows a web page's fullscreen element by swapping the normal content layout for a fullscreen
 * container, forcing landscape and setting the window's fullscreen flag. onShowCustomView saves
 * the current requested orientation and the callback, hides contentLayout and adds the element's
 * view to fullscreenContainer. onHideCustomView reverses each of those steps and then reports to
 * the web view that the element was hidden. A non-null customView marks fullscreen as active.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.widget.FrameLayout

class FullScreenableWebChromeClient(
    private val activity: Activity,
    private val contentLayout: ViewGroup,
    private val fullscreenContainer: FrameLayout
) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var originalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A second show request while one is active is refused by reporting it hidden right away,
        // so the first view and the saved orientation stay intact.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }

        // The orientation is saved before landscape is forced, so hiding can restore, for example,
        // portrait or unspecified.
        originalOrientation = activity.requestedOrientation
        customView = view
        customViewCallback = callback

        contentLayout.visibility = View.GONE
        fullscreenContainer.visibility = View.VISIBLE
        fullscreenContainer.addView(view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT))

        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        setFullScreenMode(true)

        super.onShowCustomView(view, callback)
    }

   override fun onHideCustomView() {
        // A hide with no matching show does nothing.
        if (customView == null) return

        contentLayout.visibility = View.VISIBLE
        fullscreenContainer.visibility = View.GONE
        fullscreenContainer.removeView(customView)

        activity.requestedOrientation = originalOrientation
        setFullScreenMode(false)

        // customView is cleared before the callback runs, so a hide call made from inside the
        // callback returns early at the guard above.
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null

        super.onHideCustomView()
    }

    /**
     * Passing FLAG_FULLSCREEN as both value and mask sets only that bit and leaves the window's
     * other flags untouched.
     */
    private fun setFullScreenMode(enabled: Boolean) {
        val window = activity.window
        if (enabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

}
