/*
 * Robolectric tests of the apps download step. Each test fakes installed packages and intent
 * handlers through the shadow PackageManager, then opens a setup step from the drawer. It reads
 * each visible row's name, status text and button. It then checks the intents the application
 * records as started.
 */
package com.weltalor.la

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltalor.la.presentation.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppsDownloadTest {

    private val app = RuntimeEnvironment.getApplication()
    private val packages = shadowOf(app.packageManager)
    /**
     * A getter, so each use reads the shadow again. nextStartedActivity removes the intent it
     * returns, so a later read sees the next intent or null.
     */
    private val started get() = shadowOf(app)

    /**
     * A snapshot of one row's texts, together with its live button so the test can click it.
     */
    private class Row(val name: String, val status: String, val button: Button)

    @Before
    fun phoneStartsOnlyWhatResolves() {
        // As on a phone, an intent nothing handles throws ActivityNotFoundException.
        started.checkActivities(true)
    }

    private fun view(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    /**
     * The package gets no activities, so it counts as installed but has no launcher to open.
     */
    private fun install(packageName: String) =
        packages.installPackage(PackageInfo().apply { this.packageName = packageName })

    /**
     * Makes this intent resolve to a fake activity named packageName.Main in that package, so
     * starting it is recorded instead of failing.
     */
    private fun handle(intent: Intent, packageName: String) {
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main" }
        }
        packages.addResolveInfoForIntent(intent, info)
    }

    private fun openStep(itemId: Int) = openFromDrawer(itemId, R.id.appsDownloadManagerFragment)

    private fun MainActivity.rows(): List<Row> {
        val list = findViewById<RecyclerView>(R.id.apps_recycler_view)
        // Only children currently attached to the RecyclerView are read, in layout order, so a row
        // scrolled off screen would not appear.
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            Row(
                it.findViewById<TextView>(R.id.app_name).text.toString(),
                it.findViewById<TextView>(R.id.app_status).text.toString(),
                it.findViewById(R.id.get_app_button)
            )
        }
    }

    @Test
    fun microgStepListsItsAppsAndDownloadsFromAppGallery() {
        install("com.google.android.gms")
        install("com.huawei.appmarket")
        // Registers appmarket as the handler for the package-targeted details link, so with
        // AppGallery installed the click below goes to it.
        handle(view("appmarket://details?id=com.android.vending").setPackage("com.huawei.appmarket"), "com.huawei.appmarket")
        val activity = openStep(R.id.menu_item_apps_manager_microg)

        assertEquals(activity.getString(R.string.step1_microg_title), activity.supportActionBar?.title)
        assertEquals(activity.getString(R.string.step1_instruction), activity.text(R.id.instruction_text))
        val rows = activity.rows()
        assertEquals(listOf("MicroG Services", "MicroG Companian"), rows.map { it.name })
        assertEquals(activity.getString(R.string.app_installed), rows[0].status)
        assertEquals(activity.getString(R.string.button_open), rows[0].button.text)
        assertEquals(activity.getString(R.string.app_not_installed), rows[1].status)
        assertEquals(activity.getString(R.string.button_download), rows[1].button.text)

        // Row 1 is the uninstalled companion; its Download click opens the AppGallery details link
        // targeted at appmarket.
        rows[1].button.performClick()
        val intent = started.nextStartedActivity
        assertEquals("appmarket://details?id=com.android.vending", intent.dataString)
        assertEquals("com.huawei.appmarket", intent.`package`)
    }

    @Test
    fun previousStepFlagFollowsThePreviousStepsApp() {
        // Step 2 waits for MicroG, step 3 for GBox; step 1 has no previous step.
        var rows = openStep(R.id.menu_item_apps_manager_gbox).rows()
        assertEquals(app.getString(R.string.need_prev_app), rows.single().status)
        rows = openStep(R.id.menu_item_apps_manager_google_apps).rows()
        assertTrue(rows.all { it.status == app.getString(R.string.need_prev_app) })
        rows = openStep(R.id.menu_item_apps_manager_microg).rows()
        assertTrue(rows.all { it.status == app.getString(R.string.app_not_installed) })

        // Installing gms, the package behind the step 1 app, turns step 2 from need_prev_app into
        // plain not installed.
        install("com.google.android.gms")
        rows = openStep(R.id.menu_item_apps_manager_gbox).rows()
        assertEquals(app.getString(R.string.app_not_installed), rows.single().status)

        // Installing gbox clears the wait on step 3 for every one of its rows.
        install("com.gbox.android")
        rows = openStep(R.id.menu_item_apps_manager_google_apps).rows()
        assertTrue(rows.all { it.status == app.getString(R.string.app_not_installed) })
    }

    @Test
    fun buttonFollowsInstallStateAndWhetherTheAppOpens() {
        install("com.gbox.android")
        install("com.google.android.projection.gearhead") // no launcher: nothing to open
        install("com.google.android.apps.maps")
        val rows = openStep(R.id.menu_item_apps_manager_google_apps).rows()

        // Rows 0 and 3 are both installed and neither package has a launcher, yet only row 3 shows
        // Open. So button visibility is decided per app, not by launcher presence. Row 2 is not
        // installed and offers Download.
        assertEquals(app.getString(R.string.app_installed), rows[0].status)
        assertEquals(View.GONE, rows[0].button.visibility)
        assertEquals(View.VISIBLE, rows[2].button.visibility)
        assertEquals(app.getString(R.string.button_download), rows[2].button.text)
        assertEquals(app.getString(R.string.app_installed), rows[3].status)
        assertEquals(View.VISIBLE, rows[3].button.visibility)
        assertEquals(app.getString(R.string.button_open), rows[3].button.text)
    }

    @Test
    fun appGalleryMissingOpensTheWebPage() {
        // With appmarket not installed, the click falls back to the AppGallery web page as a plain
        // view intent with no package, resolved here by a browser package.
        handle(view("https://appgallery.huawei.com/app/com.gbox.android"), "com.android.browser")
        openStep(R.id.menu_item_apps_manager_gbox).rows().single().button.performClick()

        val intent = started.nextStartedActivity
        assertEquals("https://appgallery.huawei.com/app/com.gbox.android", intent.dataString)
        assertNull(intent.`package`)
    }

    @Test
    fun gboxLinkOpensOnlyWhenSomethingHandlesIt() {
        install("com.gbox.android")
        var activity = openStep(R.id.menu_item_apps_manager_google_apps)
        activity.rows()[1].button.performClick()
        // With no handler for the gboxmarket link, the click starts nothing and the test
        // continues.
        assertNull(started.nextStartedActivity)

        val link = view("gboxmarket://gbox.com/details?id=com.google.android.tts")
        handle(link, "com.gbox.android")
        // The step is opened again after the handler is registered, and then the same click starts
        // the link.
        activity = openStep(R.id.menu_item_apps_manager_google_apps)
        activity.rows()[1].button.performClick()
        assertEquals(link.dataString, started.nextStartedActivity.dataString)
    }

    @Test
    fun openLaunchesTheAppOrToastsWhenItHasNoLauncher() {
        install("com.google.android.gms")
        install("com.gbox.android")
        // Gives gms a launcher activity, so Open starts its launch intent; gbox gets none.
        val main = ComponentName("com.google.android.gms", "com.google.android.gms.Main")
        packages.addActivityIfNotPresent(main)
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        openStep(R.id.menu_item_apps_manager_microg).rows()[0].button.performClick()
        val intent = started.nextStartedActivity
        assertEquals("com.google.android.gms", intent.component?.packageName)
        // Checked as a single bit, so other flags on the launch intent may also be set.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // gbox is installed without a launcher, so Open starts nothing and shows the app_not_found
        // toast instead.
        openStep(R.id.menu_item_apps_manager_gbox).rows().single().button.performClick()
        assertNull(started.nextStartedActivity)
        assertEquals(app.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun statusesAreReadAgainOnResume() {
        val controller = launchApp()
        val activity = controller.get()
        activity.selectDrawerItem(R.id.menu_item_apps_manager_microg)
        // Waits for the apps download destination, then idles again so pending work finishes
        // before the rows are read.
        idle { activity.destination() == R.id.appsDownloadManagerFragment }
        idle()
        assertEquals(app.getString(R.string.app_not_installed), activity.rows()[0].status)

        install("com.google.android.gms")
        // Pausing and resuming the same activity, without reopening the step, is enough for the
        // row to show installed.
        controller.pause().resume()
        idle()
        assertEquals(app.getString(R.string.app_installed), activity.rows()[0].status)
    }
}
