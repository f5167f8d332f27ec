/*
 * Exposes the navigation actions available from the apps-permissions screen. Each function passes
 * its arguments unchanged to the matching global action in NavGraphDirections and returns the
 * resulting NavDirections.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import androidx.navigation.NavDirections
import com.weltalor.la.NavGraphDirections
import com.weltalor.la.data.models.AppToManage
import com.weltalor.la.data.models.InstructionItem

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class AppsPermissionsManagerFragmentDirections private constructor() {
  companion object {
    /**
     * The download-manager and permission-manager actions take the same three values that
     * AppsPermissionsManagerFragmentArgs carries.
     */
    fun actionGlobalAppsDownloadManagerFragment(
      title: String,
      instruction: String,
      appsList: Array<AppToManage>
    ): NavDirections = NavGraphDirections.actionGlobalAppsDownloadManagerFragment(title,
        instruction, appsList)

    fun actionGlobalAppsPermissionManagerFragment(
      title: String,
      instruction: String,
      appsList: Array<AppToManage>
    ): NavDirections = NavGraphDirections.actionGlobalAppsPermissionManagerFragment(title,
        instruction, appsList)

    fun actionGlobalInstructionFragment(
      title: String,
      instruction: String,
      instructionItems: Array<InstructionItem>
    ): NavDirections = NavGraphDirections.actionGlobalInstructionFragment(title, instruction,
        instructionItems)

    fun actionGlobalSettingsFragment(): NavDirections =
        NavGraphDirections.actionGlobalSettingsFragment()

    /**
     * When the caller omits contentType, "home" is passed on explicitly, so the global action
     * always receives a value.
     */
    fun actionGlobalHomeFragment(contentType: String = "home"): NavDirections =
        NavGraphDirections.actionGlobalHomeFragment(contentType)

    fun actionGlobalVideoFragment(title: String, videoId: String): NavDirections =
        NavGraphDirections.actionGlobalVideoFragment(title, videoId)
  }
}
