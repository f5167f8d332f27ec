/*
 * Checks the instruction screen that three drawer items open, each with its own title, pictures,
 * descriptions and page count in a ViewPager2. After every move, whether from an arrow click or
 * from setting currentItem as a swipe would, assertPage checks the current item, page counter,
 * description and arrow visibility together. The last two tests pause frames and advance the main
 * looper clock in 20 ms steps. They watch the pager's translationX for a shake hint that starts on
 * its own and stops for good after a drag or an arrow click.
 */
package com.weltalor.la

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.weltalor.la.presentation.ui.activities.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InstructionTest {

    private fun openStep(itemId: Int) = openFromDrawer(itemId, R.id.instructionFragment)

    private val MainActivity.pager get() = findViewById<ViewPager2>(R.id.viewPager)

    private fun MainActivity.visibility(id: Int) = findViewById<View>(id).visibility

    /**
     * number is 1-based as shown on screen while currentItem is 0-based. An arrow is GONE at the
     * end it cannot move past, so page 1 of 3 expects GONE on the left and VISIBLE on the right.
     */
    private fun MainActivity.assertPage(number: Int, total: Int, description: Int, left: Int, right: Int) {
        assertEquals(number - 1, pager.currentItem)
        assertEquals("$number / $total", text(R.id.pageNumber))
        assertEquals(getString(description), text(R.id.imageDescription))
        assertEquals(left, visibility(R.id.leftArrow))
        assertEquals(right, visibility(R.id.rightArrow))
    }

    /**
     * Advances the main looper's clock by ms and runs what falls due, so 200 calls cover 4
     * seconds.
     */
    private fun elapse(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun batteryStepShowsItsPicturesWithDescriptions() {
        val activity = openStep(R.id.menu_item_android_auto_enable_manual_battery)

        assertEquals(activity.getString(R.string.step5_battery_title), activity.supportActionBar?.title)
        assertEquals(activity.getString(R.string.step5_instruction), activity.text(R.id.instructionText))
        assertEquals(4, activity.findViewById<TabLayout>(R.id.pageIndicator).tabCount)
        activity.assertPage(1, 4, R.string.step5_item1, View.GONE, View.VISIBLE)
        // ViewPager2's first child is its inner RecyclerView, whose first child is the view for
        // page 1, here an ImageView created from aa71.
        val page = (activity.pager.getChildAt(0) as RecyclerView).getChildAt(0) as ImageView
        assertEquals(R.drawable.aa71, shadowOf(page.drawable).createdFromResId)

        activity.findViewById<View>(R.id.rightArrow).performClick()
        idle()
        activity.assertPage(2, 4, R.string.step5_item2, View.VISIBLE, View.VISIBLE)
    }

    @Test
    fun arrowsAndSwipesFollowThePage() {
        val activity = openStep(R.id.menu_item_android_auto_developer_mode)
        activity.assertPage(1, 3, R.string.step6_item1, View.GONE, View.VISIBLE)

        activity.pager.currentItem = 2 // a swipe to the last page
        idle()
        activity.assertPage(3, 3, R.string.step6_item3, View.VISIBLE, View.GONE)

        activity.findViewById<View>(R.id.leftArrow).performClick()
        idle()
        activity.assertPage(2, 3, R.string.step6_item2, View.VISIBLE, View.VISIBLE)
        activity.findViewById<View>(R.id.leftArrow).performClick()
        idle()
        activity.assertPage(1, 3, R.string.step6_item1, View.GONE, View.VISIBLE)
    }

    @Test
    fun shakeHintRunsUntilTheUserDragsThePager() {
        // Frames follow the clock, so the shake can be seen while it runs.
        ShadowChoreographer.setPaused(true)
        val activity = openStep(R.id.menu_item_android_auto_independent_sources)
        assertEquals(0f, activity.pager.translationX)

        // The first shake starts after a second, and it comes again.
        val offsets = (1..200).map { elapse(20); activity.pager.translationX }
        assertNotEquals(0f, offsets.take(70).maxOf { Math.abs(it) })
        assertNotEquals(0f, offsets.drop(120).maxOf { Math.abs(it) })

        activity.pager.beginFakeDrag() // the user starts dragging the pager
        activity.pager.endFakeDrag()
        // Whatever offset the drag leaves must stay unchanged for the next 4 s, so no further
        // shake runs.
        val stoppedAt = activity.pager.translationX
        repeat(200) {
            elapse(20)
            assertEquals(stoppedAt, activity.pager.translationX)
        }
    }

    @Test
    fun shakeHintNeverStartsOnceAnArrowIsUsed() {
        val activity = openStep(R.id.menu_item_android_auto_independent_sources)
        // The arrow is clicked before frames are paused. Over the next 5 s (250 steps of 20 ms)
        // the pager never moves, though a shake would otherwise start after one second.
        activity.findViewById<View>(R.id.rightArrow).performClick()

        ShadowChoreographer.setPaused(true)
        repeat(250) {
            elapse(20)
            assertEquals(0f, activity.pager.translationX)
        }
    }
}
