/*
 * Shows each app of a fixed list as a row with its name, a status text and one button, and lets
 * that button either launch the installed app or open the app's store page. RecyclerView creates
 * rows in onCreateViewHolder, and onBindViewHolder hands the app at each position to
 * AppViewHolder.bind. bind checks whether the app is installed, sets the button's label and
 * visibility, and wires the click to handleAppAction. handleAppAction then goes either to openApp
 * or to openAppSource, which picks AppGallery or GBox. The install check runs only at bind time,
 * so a row stays unchanged until it is bound again.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.weltalor.la.R
import com.weltalor.la.data.models.AppSource
import com.weltalor.la.data.models.AppToManage

class AppsDownloadManagerAdapter(
    private val allApps: List<AppToManage>,
    context: Context
) : BaseAppsAdapter(allApps, context) {

    /**
     * getLaunchIntentForPackage returns null when the package is missing or has no launchable
     * activity, and then a toast is shown instead. NEW_TASK is added because startActivity from a
     * non-Activity context requires it.
     */
    private fun openApp(packageName: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.app_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAppsAdapter.BaseAppViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app_status, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseAppsAdapter.BaseAppViewHolder, position: Int) {
        // The position indexes the same list whose size getItemCount reports, so it is always in
        // range.
        val app = allApps[position]
        holder.bind(app, position)
    }

    override fun getItemCount(): Int = allApps.size

    /**
     * Chooses between the two status strings using a fresh install check each time it is called.
     */
    override fun getPreviousInstalledStatus(app: AppToManage, context: Context): String {
        return if (isAppInstalled(app.packageName)) {
            context.getString(R.string.app_installed)
        } else {
            context.getString(R.string.app_not_installed)
        }
    }

    private fun openAppSource(app: AppToManage) {
        when (app.source) {
            AppSource.AppGallery -> openInAppGallery(app.packageName)
            AppSource.GBox -> openInGBox(app.packageName)
        }
    }

    private fun openInAppGallery(packageName: String) {
        try {
            val uri = Uri.parse("appmarket://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Pinning the package means the intent fails when AppGallery is absent, which sends
            // control to the catch branch.
            intent.setPackage("com.huawei.appmarket")  // Явно указываем пакет AppGallery
            context.startActivity(intent)
        } catch (e: Exception) {
            // Если AppGallery не установлен, открываем в браузере
            val webIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://appgallery.huawei.com/app/$packageName"))
            context.startActivity(webIntent)
        }
    }

    private fun openInGBox(packageName: String) {
        val uri = Uri.parse("gboxmarket://gbox.com/details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // When no installed app handles the gboxmarket scheme, nothing is started and the user
        // gets no feedback.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * An installed app whose canOpenAfterInstall is false falls to the empty branch, and its
     * button is hidden in bind anyway.
     */
    private fun handleAppAction(app: AppToManage, isAppInstalled: Boolean) {
        when {
            isAppInstalled && app.canOpenAfterInstall -> openApp(app.packageName)
            !isAppInstalled -> openAppSource(app)
            else -> { /* Do nothing */ }
        }
    }

    inner class AppViewHolder(itemView: View) : BaseAppViewHolder(itemView) {
        private val appName: TextView = itemView.findViewById(R.id.app_name)
        private val appStatus: TextView = itemView.findViewById(R.id.app_status)
        private val getAppButton: Button = itemView.findViewById(R.id.get_app_button)

        override fun bind(app: AppToManage, position: Int) {
            appName.text = app.name
            appStatus.text = getStatusText(app, context)

            // The listener captures this value, so a click acts on the state seen at bind time.
            val isAppInstalled = isAppInstalled(app.packageName)

            getAppButton.text = getAppButton.context.getString(
                when {
                    isAppInstalled -> R.string.button_open
                    else -> R.string.button_download
                }
            )

            // Изменение видимости кнопки
            getAppButton.visibility = when {
                // For example, an installed app with canOpenAfterInstall false shows no button. An
                // app that is not installed shows a visible download button.
                isAppInstalled && !app.canOpenAfterInstall -> View.GONE
                else -> View.VISIBLE
            }

            getAppButton.setOnClickListener {
                handleAppAction(app, isAppInstalled)
            }
        }
    }
}
