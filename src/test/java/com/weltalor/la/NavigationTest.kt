/*
 * Walks MainActivity's drawer and its prev and next buttons, checking at each step both the
 * drawer's checked item and the navigation destination. The items table holds the step order and
 * each item's destination. Tests index it by position and look destinations up in it, so a change
 * to the step order must be made there too. press clicks a button and waits until checked item and
 * destination both match, and settleDrawer stands in for frames so the drawer's slide finishes.
 * Also covered are the No and Hooray buttons on special home, the results and settings screens,
 * both ends of the list and the back key.
 */
package com.weltalor.la

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import com.google.android.material.appbar.MaterialToolbar
import com.weltalor.la.presentation.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    /** Each drawer item with the destination it opens, in drawer order. */
    private val items = listOf(
        R.id.homeFragment to R.id.homeFragment,
        R.id.menu_item_apps_manager_microg to R.id.appsDownloadManagerFragment,
        R.id.menu_item_apps_manager_gbox to R.id.appsDownloadManagerFragment,
        R.id.menu_item_apps_manager_google_apps to R.id.appsDownloadManagerFragment,
        R.id.menu_item_check_google_apps_rights to R.id.appsPermissionsManagerFragment,
        R.id.menu_item_android_auto_enable_manual_battery to R.id.instructionFragment,
        R.id.menu_item_android_auto_developer_mode to R.id.instructionFragment,
        R.id.menu_item_android_auto_independent_sources to R.id.instructionFragment,
        R.id.menu_item_special_home to R.id.homeFragment,
        R.id.settings_fragment to R.id.settingsFragment,
        R.id.video_fragment to R.id.videoFragment,
        R.id.results_fragment to R.id.homeFragment
    )

    private val MainActivity.drawer get() = findViewById<DrawerLayout>(R.id.drawer_layout)
    /** Runs the drawer's slide as drawing frames would. */
    private fun MainActivity.settleDrawer() = repeat(30) {
        idle()
        // computeScroll moves the drawer one settle step; 30 rounds of idle plus a step are relied
        // on to finish opening or closing.
        drawer.computeScroll()
    }

    private fun MainActivity.button(id: Int) = findViewById<Button>(id)
    /**
     * The drawer's checked menu item id, or null when nothing is checked.
     */
    private fun MainActivity.checked() = drawerNav.checkedItem?.itemId

    /** The visible buttons' labels, or null when the button row is hidden. */
    private fun MainActivity.buttons(): List<String>? =
        if (findViewById<View>(R.id.buttonContainer).visibility != View.VISIBLE) null
        else listOf(R.id.prevButton, R.id.nextButton).map { button(it) }
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    private fun MainActivity.press(id: Int, expectedItem: Int) {
        button(id).performClick()
        // The lambda is the condition handed to idle: both the checked item and the destination
        // looked up for it in items must be reached. The extra idle then lets the remaining work
        // settle.
        idle { checked() == expectedItem && destination() == items.toMap()[expectedItem] }
        idle()
    }

    private fun MainActivity.assertAt(item: Int) {
        assertEquals(item, checked())
        assertEquals(items.toMap()[item], destination())
    }

    @Test
    fun drawerOpensFromTheToolbarAndEachItemOpensItsScreen() {
        val activity = launchApp().get()
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .filterIsInstance<ImageButton>().single().performClick()
        activity.settleDrawer()
        assertTrue(activity.drawer.isDrawerOpen(GravityCompat.START))

        // Reversed order ends on homeFragment, so the home title is checked after the loop. The
        // drawer is reopened each time because selecting an item must close it.
        for ((item, destination) in items.reversed()) {
            activity.drawer.openDrawer(GravityCompat.START)
            activity.settleDrawer()
            activity.selectDrawerItem(item)
            idle { activity.destination() == destination }
            activity.settleDrawer()
            assertFalse(activity.drawer.isDrawerVisible(GravityCompat.START))
            assertEquals(item, activity.checked())
        }
        assertEquals(activity.getString(R.string.android_auto_helper), activity.text(R.id.stepTitle))
    }

    @Test
    fun nextAndBackWalkTheStepsInDrawerOrder() {
        val activity = launchApp().get()
        val back = activity.getString(R.string.button_back)
        val next = activity.getString(R.string.button_next)
        assertEquals(listOf(next), activity.buttons())

        // subList(1, 9) is microg through special home, so Next is pressed 8 times.
        for ((item, _) in items.subList(1, 9)) {
            activity.press(R.id.nextButton, item)
            activity.assertAt(item)
        }
        assertEquals(activity.getString(R.string.connection_check_title), activity.text(R.id.stepTitle))
        assertEquals(
            listOf(activity.getString(R.string.button_hooray), activity.getString(R.string.button_no)),
            activity.buttons()
        )

        // Jumping to independent sources (index 7) and pressing Back 7 times visits indices 6 down
        // to 0, with both Back and Next shown before each press.
        activity.selectDrawerItem(R.id.menu_item_android_auto_independent_sources)
        for ((item, _) in items.subList(0, 7).reversed()) {
            assertEquals(listOf(back, next), activity.buttons())
            activity.press(R.id.prevButton, item)
            activity.assertAt(item)
        }
        assertEquals(listOf(next), activity.buttons())
    }

    @Test
    fun noOnSpecialHomeStepsOverSettingsToTheVideo() {
        val activity = launchApp().get()
        activity.selectDrawerItem(R.id.menu_item_special_home)
        // On special home nextButton carries the No label. It goes to video_fragment, even though
        // settings_fragment lies between them in items.
        activity.press(R.id.nextButton, R.id.video_fragment)

        activity.assertAt(R.id.video_fragment)
        // The video screen hides the whole button row, so buttons() is null.
        assertEquals(null, activity.buttons())
    }

    @Test
    fun stepsStopAtTheEndsAndSkipSettingsBackwards() {
        val activity = launchApp().get()
        // The hidden buttons still step safely: nothing before the first item, nothing after
        // the last, and settings are skipped going back too.
        activity.button(R.id.prevButton).performClick()
        idle()
        activity.assertAt(R.id.homeFragment)

        activity.selectDrawerItem(R.id.video_fragment)
        // Back from the video skips settings_fragment and lands on special home.
        activity.press(R.id.prevButton, R.id.menu_item_special_home)
        activity.assertAt(R.id.menu_item_special_home)

        activity.selectDrawerItem(R.id.results_fragment)
        // results_fragment is last in items, so Next leaves it in place.
        activity.button(R.id.nextButton).performClick()
        idle()
        activity.assertAt(R.id.results_fragment)
    }

    @Test
    fun hoorayOpensResultsAndBackRestoresSpecialHome() {
        val activity = launchApp().get()
        activity.selectDrawerItem(R.id.menu_item_special_home)
        assertEquals(activity.getString(R.string.connection_check_description), activity.text(R.id.stepCounter))

        // On special home prevButton carries the Hooray label, and it opens results_fragment.
        activity.press(R.id.prevButton, R.id.results_fragment)
        activity.assertAt(R.id.results_fragment)
        assertEquals(activity.getString(R.string.results_title), activity.text(R.id.stepTitle))
        assertEquals(activity.getString(R.string.results_description), activity.text(R.id.stepCounter))
        assertEquals(listOf(activity.getString(R.string.button_back)), activity.buttons())

        activity.press(R.id.prevButton, R.id.menu_item_special_home)
        activity.assertAt(R.id.menu_item_special_home)
        assertEquals(activity.getString(R.string.connection_check_title), activity.text(R.id.stepTitle))
    }

    @Test
    fun backFromSettingsReturnsToTheStepBefore() {
        val activity = launchApp().get()
        activity.selectDrawerItem(R.id.menu_item_apps_manager_google_apps)
        activity.selectDrawerItem(R.id.settings_fragment)
        idle { activity.destination() == R.id.settingsFragment }
        assertEquals(listOf(activity.getString(R.string.button_back)), activity.buttons())

        // Back from settings returns to the step it was opened from, google apps. It does not go
        // to special home, which comes before settings in items.
        activity.press(R.id.prevButton, R.id.menu_item_apps_manager_google_apps)
        activity.assertAt(R.id.menu_item_apps_manager_google_apps)
        assertEquals(
            listOf(activity.getString(R.string.button_back), activity.getString(R.string.button_next)),
            activity.buttons()
        )
    }

    @Test
    fun backKeyRunsTheActivitysCallback() {
        val activity = launchApp().get()
        activity.selectDrawerItem(R.id.menu_item_apps_manager_microg)
        idle { activity.destination() == R.id.appsDownloadManagerFragment }

        // The first press closes the app from a step's screen; the screen is not stopped by hand.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(R.id.appsDownloadManagerFragment, activity.destination())
        // The outer primary navigation fragment's own primary child is the step screen, which must
        // still be resumed while the activity is finishing.
        val step = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment!!
        assertTrue(step.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }
}
