package com.weltalor.la.presentation.ui.fragments.guide

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weltalor.la.R
import com.weltalor.la.data.models.AppToManage

abstract class BaseAppsAdapter(
    protected val apps: List<AppToManage>,
    protected val context: Context
) : RecyclerView.Adapter<BaseAppsAdapter.BaseAppViewHolder>() {

    abstract inner class BaseAppViewHolder(itemView: View) : 
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(app: AppToManage, position: Int)
    }

    override fun getItemCount(): Int = apps.size

    /**
     * getPackageInfo signals an unknown package by throwing NameNotFoundException, which is read
     * here as "not installed". Other exceptions still propagate.
     */
    protected fun isAppInstalled(packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Apps not marked isInstalled (the previous step's app, or on the permissions step the app
     * itself) always show need_prev_app. Subclasses choose the text only for the rest.
     */
    protected fun getStatusText(app: AppToManage, context: Context): String {
        return if (app.isInstalled) {
            getPreviousInstalledStatus(app, context)
        } else {
            context.getString(R.string.need_prev_app)
        }
    }

    protected abstract fun getPreviousInstalledStatus(app: AppToManage, context: Context): String
}
