/*
 * Checks the permission step that lists apps and what each still lacks, by feeding the app a
 * shadow package manager and reading the screen. Each test defines permissions with a protection
 * level through define, installs packages with their requested permissions and grant flags through
 * install, and only then opens the step. Rows are read by position: gearhead is row 0, google row
 * 2 and maps row 3. Status texts are compared against required, which rebuilds the expected list
 * of missing groups. The dialog helpers click a row's status button and take the newest dialog.
 */
package com.weltalor.la

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.content.pm.PermissionInfo
import android.graphics.Color
import android.graphics.Typeface
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.weltalor.la.presentation.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppsPermissionsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow of the application's package manager; packages and permission definitions added
     * through it are what the app's package manager reports during the test.
     */
    private val packages = shadowOf(app.packageManager)

    /**
     * Package names of the three checked apps; in these tests gearhead fills row 0, google row 2
     * and maps row 3.
     */
    private val gearhead = "com.google.android.projection.gearhead"
    private val google = "com.google.android.googlequicksearchbox"
    private val maps = "com.google.android.apps.maps"

    /** Installs a package requesting the given permissions, each granted or not. */
    private fun install(packageName: String, vararg permissions: Pair<String, Boolean>) {
        packages.installPackage(PackageInfo().apply {
            this.packageName = packageName
            // Both arrays are built from the same pairs, so flag i belongs to name i. For example,
            // install(gearhead, RECORD_AUDIO to false, READ_CALENDAR to true) gives names
            // [RECORD_AUDIO, READ_CALENDAR] and flags [0, REQUESTED_PERMISSION_GRANTED]. With no
            // pairs both arrays are empty.
            requestedPermissions = permissions.map { it.first }.toTypedArray()
            requestedPermissionsFlags = permissions.map {
                if (it.second) PackageInfo.REQUESTED_PERMISSION_GRANTED else 0
            }.toIntArray()
        })
    }

    /**
     * Registers a permission definition, dangerous by default. A normal level, as given to
     * READ_PHONE_STATE below, keeps that permission out of the expected status even when denied.
     */
    private fun define(permission: String, level: Int = PermissionInfo.PROTECTION_DANGEROUS) =
        packages.addPermissionInfo(PermissionInfo().apply { name = permission; protectionLevel = level })

    private fun openStep() =
        openFromDrawer(R.id.menu_item_check_google_apps_rights, R.id.appsPermissionsManagerFragment)

    /**
     * getChildAt indexes the views the RecyclerView has laid out, which matches the list position
     * while all four rows are laid out, as the first test's childCount of 4 shows.
     */
    private fun MainActivity.row(index: Int) =
        findViewById<RecyclerView>(R.id.apps_recycler_view).getChildAt(index)

    private fun MainActivity.status(index: Int) =
        row(index).findViewById<TextView>(R.id.app_status).text.toString()

    /**
     * Builds the expected status: the permissions_required header and a colon, then for each group
     * a newline and a line "- <group name> ❌". So required(sms, location) gives two such lines,
     * sms first. Groups must be passed in the order the status lists them.
     */
    private fun required(vararg groups: Int) =
        app.getString(R.string.permissions_required) + ":" +
            groups.joinToString("") { "\n- " + app.getString(it) + " ❌" }

    private fun MainActivity.openStatusDialog(index: Int): AlertDialog {
        row(index).findViewById<ImageView>(R.id.status_button).performClick()
        // idle lets the click's work run before the newest dialog is taken; the cast fails if that
        // dialog is not an AlertDialog.
        idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun permissionsStepShowsEachAppsState() {
        listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CALENDAR,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION).forEach { define(it) }
        // Android Auto lacks only RECORD_AUDIO, so its status names only the microphone group; the
        // granted READ_CALENDAR is not listed.
        install(gearhead, Manifest.permission.RECORD_AUDIO to false, Manifest.permission.READ_CALENDAR to true)
        // Background location is granted to google, giving all_permissions_granted on row 2. It is
        // denied to maps, giving the background-location group on row 3.
        install(google, Manifest.permission.ACCESS_BACKGROUND_LOCATION to true)
        install(maps, Manifest.permission.ACCESS_BACKGROUND_LOCATION to false)
        val activity = openStep()

        assertEquals(activity.getString(R.string.step4_permissions_title), activity.supportActionBar?.title)
        assertEquals(activity.getString(R.string.step4_instruction), activity.text(R.id.instruction_text))
        // Four rows are expected: the three installed apps plus row 1, whose status is
        // need_prev_app.
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.apps_recycler_view).childCount)
        assertEquals("Android Auto", activity.row(0).findViewById<TextView>(R.id.app_name).text)
        assertEquals(required(R.string.permission_group_microphone), activity.status(0))
        assertEquals(activity.getString(R.string.need_prev_app), activity.status(1))
        assertEquals(activity.getString(R.string.all_permissions_granted), activity.status(2))
        assertEquals(required(R.string.permission_group_location_background), activity.status(3))
    }

    @Test
    fun deniedPermissionsAreGroupedOncePerGroup() {
        listOf(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE).forEach { define(it) }
        define(Manifest.permission.READ_PHONE_STATE, PermissionInfo.PROTECTION_NORMAL)
        // Seven requests produce only two lines. The two SMS permissions collapse into one SMS
        // group and the two location permissions into one location group. The normal
        // READ_PHONE_STATE, the granted CALL_PHONE and CAR_SPEED add nothing.
        install(gearhead,
            Manifest.permission.SEND_SMS to false,
            Manifest.permission.RECEIVE_SMS to false,
            Manifest.permission.ACCESS_FINE_LOCATION to false,
            Manifest.permission.ACCESS_COARSE_LOCATION to false,
            Manifest.permission.READ_PHONE_STATE to false, // not dangerous
            Manifest.permission.CALL_PHONE to true,
            "com.google.android.gms.permission.CAR_SPEED" to false // left out of the check
        )

        // The SMS group is expected before the location group.
        assertEquals(
            required(R.string.permission_group_sms, R.string.permission_group_location),
            openStep().status(0)
        )
    }

    @Test
    fun oneGrantedLocationCoversTheOther() {
        define(Manifest.permission.ACCESS_FINE_LOCATION)
        define(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Each app has one location permission granted and the other denied, the opposite way
        // round for the two apps, and both rows still count as fully granted.
        install(gearhead, Manifest.permission.ACCESS_FINE_LOCATION to false,
            Manifest.permission.ACCESS_COARSE_LOCATION to true)
        install(maps, Manifest.permission.ACCESS_FINE_LOCATION to true,
            Manifest.permission.ACCESS_COARSE_LOCATION to false)
        val activity = openStep()

        assertEquals(activity.getString(R.string.all_permissions_granted), activity.status(0))
        assertEquals(activity.getString(R.string.all_permissions_granted), activity.status(3))
    }

    @Test
    fun permissionsNotRequiredOrUnknownOnTheDeviceAreSkipped() {
        // CAMERA is defined as dangerous and denied to both apps, yet neither row reports it, so
        // only the permissions the step checks for each app matter.
        define(Manifest.permission.CAMERA)
        // READ_CALL_LOG is required of Android Auto but has no definition on this device.
        install(gearhead, Manifest.permission.CAMERA to false, Manifest.permission.READ_CALL_LOG to false)
        install(google, Manifest.permission.CAMERA to false)

        val activity = openStep()
        assertEquals(activity.getString(R.string.all_permissions_granted), activity.status(0))
        assertEquals(activity.getString(R.string.all_permissions_granted), activity.status(2))
    }

    @Test
    fun settingsButtonOpensTheAppsSystemDetails() {
        // Maps is installed with no permissions at all, which is enough for row 3's settings
        // button to point at its package.
        install(maps)
        openStep().row(3).findViewById<TextView>(R.id.settings_button).performClick()

        // nextStartedActivity returns the intent the click started, taken from the shadow
        // application's record of started activities.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:$maps", intent.dataString)
    }

    @Test
    fun statusDialogMarksBackgroundLocationInRed() {
        define(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        install(maps, Manifest.permission.ACCESS_BACKGROUND_LOCATION to false)
        // Row 3 belongs to maps, so the dialog's title is that app's name.
        val dialog = openStep().openStatusDialog(3)

        assertEquals("Google Maps", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text as Spanned
        val group = app.getString(R.string.permission_group_location_background)
        // The expected bracketed part runs from the first '(' in the group's name to its end. The
        // group string must contain '(', or indexOf gives -1 and substring throws.
        val bracket = group.substring(group.indexOf('('))
        val start = message.indexOf(bracket)
        // single() requires exactly one bold span and exactly one red span in the whole message.
        // The red one must cover just the bracketed part, and the bold one must start at the same
        // place.
        val bold = message.getSpans(0, message.length, StyleSpan::class.java).single()
        val red = message.getSpans(0, message.length, ForegroundColorSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals(Color.RED, red.foregroundColor)
        assertEquals(start, message.getSpanStart(red))
        assertEquals(start + bracket.length, message.getSpanEnd(red))
        assertEquals(start, message.getSpanStart(bold))

        // The positive button closes the dialog once idle has run the click's work.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun statusDialogSaysAllGrantedWhenNothingIsMissing() {
        // google has no permissions to lack, so the dialog shows its own all-granted text, a
        // different string from the row status used above.
        install(google)
        val dialog = openStep().openStatusDialog(2)

        assertEquals(
            app.getString(R.string.all_permissions_granted_dialog),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
    }
}
