/*
 * Robolectric tests that start the app through its launcher intent and check the first screen.
 * They cover the home destination and checked drawer item, the action bar title, the helper step
 * texts and which step buttons show. The second test changes the reported manufacturer before
 * launch and expects the step counter to show the guide description instead.
 */
package com.weltalor.la

import android.os.Build
import android.view.View
import com.weltalor.la.di.ViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherStartsInjectedActivityOnHomeWithMakerWarning() {
        // The application class comes from the manifest, so this checks that Robolectric built
        // MyApplication before any activity exists.
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        val activity = launchApp().get()

        assertTrue(activity.viewModelFactory is ViewModelFactory)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        assertEquals(R.id.homeFragment, activity.drawerNav.checkedItem?.itemId)
        assertEquals(activity.getString(R.string.main_label), activity.supportActionBar?.title)
        assertEquals(activity.getString(R.string.android_auto_helper), activity.text(R.id.stepTitle))
        // With the build's manufacturer left unchanged, the counter holds the warning formatted
        // with that name, and the next assertion checks the name really appears.
        assertEquals(
            activity.getString(R.string.non_huawei_warning, Build.MANUFACTURER),
            activity.text(R.id.stepCounter)
        )
        assertTrue(activity.text(R.id.stepCounter).contains(Build.MANUFACTURER))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.prevButton).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nextButton).visibility)
    }

    @Test
    fun huaweiDeviceGetsTheGuideDescription() {
        // This is set before launching, so the activity already reads HUAWEI when it fills the
        // step counter.
        ShadowBuild.setManufacturer("HUAWEI")
        val activity = launchApp().get()

        assertEquals(activity.getString(R.string.home_description), activity.text(R.id.stepCounter))
    }
}
