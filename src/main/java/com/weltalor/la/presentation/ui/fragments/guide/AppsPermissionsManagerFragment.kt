/*
 * Configures the shared apps-manager screen for permissions. Navigation arguments provide the
 * instruction text and the apps array, and the adapter is built from that array.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import androidx.navigation.NavArgs
import androidx.navigation.fragment.navArgs
import com.weltalor.la.data.models.AppToManage

class AppsPermissionsManagerFragment : BaseAppsManagerFragment() {
    private val safeArgs: AppsPermissionsManagerFragmentArgs by navArgs()

    override fun getArgs(): NavArgs {
        return safeArgs
    }

    override fun getInstruction(): String {
        return safeArgs.instruction
    }

    override fun getAppsList(): Array<AppToManage> {
        return safeArgs.appsList
    }

    /**
     * The renamed JVM getter keeps this property from clashing with the getAdapter() override. The
     * lazy value is created on first access, which requires an attached fragment for
     * requireContext().
     */
    @get:JvmName("lazyAdapter") // getAdapter() is the override below
    private val adapter: AppsPermissionsManagerAdapter by lazy {
        AppsPermissionsManagerAdapter(getAppsList().toList(), requireContext())
    }

    override fun getAdapter(): AppsPermissionsManagerAdapter {
        return adapter
    }
}
