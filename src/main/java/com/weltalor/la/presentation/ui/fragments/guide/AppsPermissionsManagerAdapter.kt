/*
 * Lists apps with a status text and two buttons per row: one opens the system app-details screen,
 * the other shows a dialog of missing permissions. The status text and the dialog are both built
 * from getAppPermissions. That method asks PackageManager for the app's requested dangerous
 * permissions that are denied and also appear on a per-package required list.
 * transformPermissionsToLocalizedGroups then reduces those permissions to distinct localized group
 * names. Nothing is cached, so every status build and dialog click queries PackageManager again.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.weltalor.la.R
import com.weltalor.la.data.models.AppToManage

/**
 * Uses the apps list and context held by BaseAppsAdapter, and all permission lookups go through
 * that context's PackageManager.
 */
class AppsPermissionsManagerAdapter(
    apps: List<AppToManage>,
    context: Context
) : BaseAppsAdapter(apps, context) {

    // Maps each runtime permission to the string resource of its permission group
    private val permissionToGroupResMap = mapOf(
        // Phone
        Manifest.permission.CALL_PHONE to R.string.permission_group_phone,
        Manifest.permission.READ_PHONE_STATE to R.string.permission_group_phone,
        Manifest.permission.ANSWER_PHONE_CALLS to R.string.permission_group_phone,

        // Contacts
        Manifest.permission.READ_CONTACTS to R.string.permission_group_contacts,
        Manifest.permission.WRITE_CONTACTS to R.string.permission_group_contacts,
        Manifest.permission.GET_ACCOUNTS to R.string.permission_group_contacts,

        // Ubicación
        Manifest.permission.ACCESS_FINE_LOCATION to R.string.permission_group_location,
        Manifest.permission.ACCESS_COARSE_LOCATION to R.string.permission_group_location,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION to R.string.permission_group_location_background,

        // SMS
        Manifest.permission.RECEIVE_SMS to R.string.permission_group_sms,
        Manifest.permission.SEND_SMS to R.string.permission_group_sms,
        Manifest.permission.READ_SMS to R.string.permission_group_sms,

        // Storage multimedia
        Manifest.permission.READ_EXTERNAL_STORAGE to R.string.permission_group_storage,
        Manifest.permission.WRITE_EXTERNAL_STORAGE to R.string.permission_group_storage,
        Manifest.permission.ACCESS_MEDIA_LOCATION to R.string.permission_group_storage,

        // Calendar
        Manifest.permission.READ_CALENDAR to R.string.permission_group_calendar,
        Manifest.permission.WRITE_CALENDAR to R.string.permission_group_calendar,

        // Microphone
        Manifest.permission.RECORD_AUDIO to R.string.permission_group_microphone,

        // Camera
        Manifest.permission.CAMERA to R.string.permission_group_camera,

        // Physical activity
        Manifest.permission.ACTIVITY_RECOGNITION to R.string.permission_group_activity,

        // Nearby Devices
        Manifest.permission.BLUETOOTH_SCAN to R.string.permission_group_nearby,
        Manifest.permission.BLUETOOTH_CONNECT to R.string.permission_group_nearby,

        // Call log
        Manifest.permission.READ_CALL_LOG to R.string.permission_group_call_log
    )

    /**
     * Permissions with no map entry are dropped, and duplicate group resources are removed before
     * the strings are resolved. For example, CALL_PHONE and READ_PHONE_STATE give one phone label,
     * and NEARBY_WIFI_DEVICES, which has no entry, gives nothing. Order follows first occurrence
     * in the input.
     */
    private fun transformPermissionsToLocalizedGroups(permissions: List<String>): List<String> {
        return permissions
            .mapNotNull { permissionToGroupResMap[it] }
            .distinct()
            .map { context.getString(it) }
    }

    /**
     * An empty result gives the all-granted text. Otherwise the text is a header plus one "- group
     * ❌" line per distinct group, with the final newline trimmed. getAppPermissions runs twice
     * here, and each call queries PackageManager.
     */
    override fun getPreviousInstalledStatus(app: AppToManage, context: Context): String {
        return if (getAppPermissions(app.packageName).isEmpty()) {
            context.getString(R.string.all_permissions_granted)
        } else {
            var message = context.getString(R.string.permissions_required) + ":\n"
            val localizedPermissions =
                transformPermissionsToLocalizedGroups(getAppPermissions(app.packageName))

            localizedPermissions.forEach {
                message += "- $it ❌\n"
            }

            message.trimEnd('\n')
        }
    }
    /**
     * Inflates the permission-status row and pairs it with the holder whose bind wires up both
     * buttons.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAppViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app_permissions_status, parent, false)
        return ExtendedAppViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseAppViewHolder, position: Int) {
        // Binding is handed to the holder so each row's click listeners capture the app at that
        // position.
        holder.bind(apps[position], position)
    }

    /**
     * Declared inner so it can reach the adapter's context and its private settings and dialog
     * helpers.
     */
    inner class ExtendedAppViewHolder(itemView: View) : BaseAppViewHolder(itemView) {
        private val appName: TextView = itemView.findViewById(R.id.app_name)
        private val appStatus: TextView = itemView.findViewById(R.id.app_status)
        private val toSettings: Button = itemView.findViewById(R.id.settings_button)
        private val checkStatus: ImageView = itemView.findViewById(R.id.status_button)

        override fun bind(app: AppToManage, position: Int) {
            appName.text = app.name
            appStatus.text = getStatusText(app, context)

            // Listeners are set again on every bind, so a recycled row acts on the app it now
            // shows rather than the previous one.
            toSettings.setOnClickListener { openAppSetting(app.packageName) }
            checkStatus.setOnClickListener { showAppInfoDialog(app) }
        }
    }

    // Returns the required dangerous permissions that the app has not been granted
    fun getAppPermissions(packageName: String): List<String> {
        val pm = context.packageManager

        return try {
            Log.e("Package Name", packageName)
            // GET_PERMISSIONS is needed for requestedPermissions to be filled. If the package is
            // not installed, the exception reaches the outer catch.
            val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)

            // A null requestedPermissions, meaning the app requests none, yields an empty list.
            packageInfo.requestedPermissions?.let { permissions ->
                val allPermissions = permissions.toList()

                // Permissions left out of the check
                val shouldIgnoreThesePermissions = listOf(
                    "com.google.android.gms.permission.CAR_SPEED",
                    "com.google.android.googleapps.permission.GOOGLE_AUTH.cp",
                    "android.permission.POST_NOTIFICATIONS"
                )

                // Only permissions in this list can be reported. For any package not matched
                // below, the list stays empty and so does the result, even when dangerous
                // permissions are denied.
                var requiredList = mutableListOf<String>()
                when (packageName) {
                    "com.google.android.googlequicksearchbox" -> requiredList = arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION").toMutableList()
                    "com.google.android.apps.maps" -> requiredList = arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION").toMutableList()
                    "com.google.android.tts" -> requiredList = arrayOf("android.permission.RECORD_AUDIO").toMutableList()
                    "com.google.android.projection.gearhead" -> requiredList = arrayOf("android.permission.READ_CALENDAR","android.permission.READ_CALL_LOG","android.permission.ACCESS_FINE_LOCATION","android.permission.NEARBY_WIFI_DEVICES","android.permission.RECEIVE_SMS","android.permission.BLUETOOTH_CONNECT","android.permission.ACCESS_COARSE_LOCATION","android.permission.READ_PHONE_STATE","android.permission.SEND_SMS","android.permission.CALL_PHONE","android.permission.RECORD_AUDIO","android.permission.READ_CONTACTS","android.permission.BLUETOOTH_SCAN").toMutableList()
                }



                val dangerList = mutableListOf<String>()

                allPermissions
                    .minus(shouldIgnoreThesePermissions)
                    .mapNotNull { permission ->
                        try {
                            val perm = pm.getPermissionInfo(permission, 0)
                            val protectionLevel = perm.protectionLevel
                            // Masking with PROTECTION_MASK_BASE strips the flag bits so only the
                            // base level is compared. Normal and signature permissions fall
                            // through to null.
                            if (protectionLevel and PermissionInfo.PROTECTION_MASK_BASE == PermissionInfo.PROTECTION_DANGEROUS) {
                                dangerList.add(permission)
                                // checkPermission reports the grant state of the inspected
                                // package, not of this app.
                                if (pm.checkPermission(permission, packageName) == PackageManager.PERMISSION_DENIED) {
                                    if (requiredList.contains(permission)) {
                                        Log.e("Test 2",permission)
                                        // A granted counterpart location permission is enough
                                        if (permission == Manifest.permission.ACCESS_FINE_LOCATION &&
                                            pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, packageName) == PackageManager.PERMISSION_GRANTED
                                        ) {
                                            return@mapNotNull null
                                        }

                                        if (permission == Manifest.permission.ACCESS_COARSE_LOCATION &&
                                            pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, packageName) == PackageManager.PERMISSION_GRANTED
                                        ) {
                                            return@mapNotNull null
                                        }
                                        // Example: for the package with the long list, a denied
                                        // READ_CALENDAR is returned, while a denied
                                        // ACCESS_FINE_LOCATION is skipped if
                                        // ACCESS_COARSE_LOCATION is granted.
                                        return@mapNotNull permission
                                    }
                                }
                            }
                            // Reached for non-dangerous, granted or unlisted permissions, and
                            // mapNotNull discards it.
                            null
                        } catch (e: PackageManager.NameNotFoundException) {
                            // getPermissionInfo throws for a permission not defined on the device.
                            // Only that permission is skipped and the rest are still checked.
                            null
                        }
                    }
            } ?: emptyList()
        } catch (e: Exception) {
            // Any other failure, including a missing package, reports no missing permissions, so
            // callers show the all-granted text.
            emptyList()
        }
    }

    

    // Generate a dialog for showing the apps permissions
    private fun showAppInfoDialog(app: AppToManage) {
        val permissions = getAppPermissions(app.packageName)
        val needToGivePermission = permissions.isNotEmpty()
        var message: CharSequence = SpannableString("")

        if (needToGivePermission) {
            val localizedGroups = transformPermissionsToLocalizedGroups(permissions)
            // The text is rebuilt on each iteration: the accumulated text is concatenated with the
            // new line, then copied into a SpannableString for the next round. This way the spans
            // on earlier lines carry over.
            var subMessage: CharSequence = SpannableString("Se requieren los siguientes permisos: \n")

            localizedGroups.forEach { permission ->
                val permissionSpan = SpannableString("- $permission -\n")
                // Only the background-location label is styled. The span covers the parenthesized
                // part, and indexOf(')') + 1 is used because the span end is exclusive.
                if (permission == context.getString(R.string.permission_group_location_background)) {
                    permissionSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        permissionSpan.indexOf('('),
                        permissionSpan.indexOf(')') + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    permissionSpan.setSpan(
                        ForegroundColorSpan(Color.RED),
                        permissionSpan.indexOf('('),
                        permissionSpan.indexOf(')') + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                message = TextUtils.concat(subMessage, permissionSpan)
                subMessage = SpannableString(message)
            }
        } else {
            message = SpannableString(context.getString(R.string.all_permissions_granted_dialog))
            }


        // A positive button with a null listener only dismisses the dialog.
        MaterialAlertDialogBuilder(context)
            .setTitle(app.name)
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.button_ok), null)
            .show()
    }

    // Opens the app's details screen in the system settings
    private fun openAppSetting(packageName: String) {
        // The package URI selects which app's details page the settings screen opens.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        context.startActivity(intent)
    }

}
